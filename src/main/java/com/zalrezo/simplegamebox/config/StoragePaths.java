package com.zalrezo.simplegamebox.config;

import android.content.Context;
import android.os.Environment;

import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolConfiguration;
import com.zalrezo.simplegamebox.model.AppToolRelationShip;
import com.zalrezo.simplegamebox.model.AppUpdateInfo;
import com.zalrezo.simplegamebox.model.AvailablePackage;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInsInfo;
import com.zalrezo.simplegamebox.model.FloatWindowAD;
import com.zalrezo.simplegamebox.model.LocalAppInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;

/**
 * 存储目录、分页大小和数据库表
 */
public class StoragePaths {
	private static final Context context = SimpleGameBoxApplication.getContext();
	private static final boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	private static final String sdcardDir = Environment.getExternalStorageDirectory().getPath() + "/jiandangyouxibao";

	/** 内部存储的应用目录 */
	public static String internalAppDir = context.getDir("apps", Context.MODE_PRIVATE).getPath() + "/";
	/** 默认下载目录：外部存储挂载时在外部存储，否则在内部存储 */
	public static String defaultDir = mounted ? sdcardDir + "/app/" : internalAppDir;
	/** 当前下载目录，空间不足时改为内部存储 */
	public static String downloadDir = defaultDir;
	/** 图片缓存目录 */
	public static String imageDir = (mounted ? sdcardDir : context.getFilesDir().getPath() + "/jiandangyouxibao") + "/.image/";
	/** 截图目录 */
	public static final String SCREEN_CAP_DIR = sdcardDir + "/screencap";
	public static String screenshotDir = SCREEN_CAP_DIR;
	public static String bitmapDir = SCREEN_CAP_DIR;

	public static final int PAGE_SIZE = 10;

	/** SimpleGameBoxOrmLiteOpenHelper 建的表 */
	public static final Class[] tableClasses = { AppInfo.class, AppToolConfiguration.class,
			AppToolRelationShip.class, AppUpdateInfo.class, AvailablePackage.class, DownloadInfo.class,
			FloatGameTechyInfo.class, FloatGameTechyInsInfo.class, FloatWindowAD.class, LocalAppInfo.class,
			SupportedGame.class };
}
