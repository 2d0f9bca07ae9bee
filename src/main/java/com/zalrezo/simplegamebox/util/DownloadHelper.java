/*
 * Gathers static helpers for the app's download-and-install flow and some related device tasks.
 * The space and network checks decide whether startDownload broadcasts a start intent. They also
 * rewrite the shared StoragePaths.downloadDir, which createDownloadIntent, getApkPath, chmodApk
 * and tryInstallCompleted all build APK paths from, so the directory in force when a download
 * starts should still be in force at install time. Download and install events go out as
 * broadcasts carrying an APP_UUID extra. Shell commands, screen capture, pixel conversion, pinyin,
 * feedback and the bundled database share static fields such as the toast, the dialog and the
 * captured bitmap.
 */
package com.zalrezo.simplegamebox.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrezo.mobile.util.FileNameUtil;
import com.zalrezo.mobile.util.HashUtil;
import com.zalrezo.mobile.util.PackageUtil;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.CredentialInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.service.DownloadTaskManager;
import com.zalrezo.simplegamebox.service.TaskExecutor;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.j;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.http.HttpMethod;

public class DownloadHelper {
	/**
	 * This is the single loading dialog. It is set by showLoadingDialog and dismissed by
	 * DismissOnClickListener, so a second call replaces the reference and only the newest dialog
	 * can be closed that way.
	 */
	static Dialog dialog;
	/**
	 * One Toast is reused so that rapid messages replace the shown text instead of queueing one
	 * toast after another.
	 */
	private static Toast toast;
	/**
	 * Set by sendFeedback and read by registerFeedbackListener, so that listener can only be
	 * registered after a feedback conversation has been obtained.
	 */
	private static Conversation conversation;
	/**
	 * Written by ScreenCaptureRunnable on its worker thread and passed to the handler in a
	 * message.
	 */
	static Bitmap bitmap = null;
	public static Object lock = new Object();
	/**
	 * The pattern ".#" keeps one optional fraction digit and no required integer digit, so 1.536
	 * formats as "1.5" and 0.5 as ".5".
	 */
	static DecimalFormat df = new DecimalFormat(".#");

	public static List<AppInfo> toAppInfoList(Context ctx,
			List<PackageInfo> packageinfos) {
		// A null list or context gives null rather than an empty list. A PackageInfo that makes
		// the conversion throw is logged and skipped, so the result can be shorter than the input.
		if (packageinfos == null || ctx == null) {
			return null;
		}
		List<AppInfo> appinfos = new ArrayList<AppInfo>();
		for (PackageInfo packageinfo : packageinfos) {
			try {
				AppInfo appinfo = toAppInfo(ctx, packageinfo);
				appinfos.add(appinfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return appinfos;
	}

	/**
	 * Looks up each installed package in the DAO one at a time and keeps only those with a stored
	 * record. A null list throws, which is why getStoredInstalledAppInfos checks for null first.
	 */
	public static List<AppInfo> findStoredAppInfos(Context ctx,
			List<PackageInfo> packageinfos) {
		List<AppInfo> result = new ArrayList<AppInfo>();
		for (PackageInfo packageinfo : packageinfos) {
			AppInfo appinfo = AppInfoDao.getInstance().getAppInfoByPackageName(
					packageinfo.packageName);
			if (appinfo != null) {
				result.add(appinfo);
			}
		}
		return result;
	}

	/**
	 * Sends all package names to the DAO in one query. Any exception, including a null list, is
	 * swallowed and the result is null.
	 */
	public static List<AppInfo> queryAppInfosByPackages(Context ctx,
			List<PackageInfo> packageinfos) {
		List<AppInfo> result = null;
		try {
			List<String> packages = new ArrayList<String>();
			for (PackageInfo packageinfo : packageinfos) {
				packages.add(packageinfo.packageName);
			}
			result = AppInfoDao.getInstance().queryByPackagesAndAppType(
					packages);
		} catch (Exception ex) {

		}
		return result;
	}

	/**
	 * 将 public class PackageInfo复制 to public class AppInfo
	 * 
	 * @param ctx
	 * @param packageinfo
	 * @return
	 */
	public static AppInfo toAppInfo(Context ctx, PackageInfo packageinfo) {
		if (packageinfo == null || ctx == null) {
			return null;
		}
		AppInfo appinfo = new AppInfo();
		appinfo.setAppName(packageinfo.applicationInfo.loadLabel(
				ctx.getPackageManager()).toString());
		appinfo.setPackageName(packageinfo.packageName);
		return appinfo;
	}

	/**
	 * 返回值：-1 未安装；0 需更新；1 已安装
	 */
	public static int compareInstalledVersion(Context ctx, AppInfo appinfo) {
		int status = -1;
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo packageinfo = pm.getPackageInfo(
					appinfo.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageinfo != null) {
				if (appinfo.getAppInnerVersion() > packageinfo.versionCode) {
					appinfo.setOldAppVersion(packageinfo.versionName);
					status = 0;
				} else {
					status = 1;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			status = -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	public static boolean isPackageInstalled(Context ctx, String packageName) {
		boolean status = false;
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo packageinfo = pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			if (packageinfo != null) {
				status = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			status = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Treats the last two characters as a unit and the rest as a decimal number. The first unit
	 * pair that matches scales the number by 1024, the second by 1024², the third by 1024³, and a
	 * unit matching none gives Long.MAX_VALUE, which makes every later space check fail. Null or
	 * empty input gives 0.
	 */
	private static long parseSizeBytes(String sizeStr) {
		long sizeBytes = 0;
		if (sizeStr == null || sizeStr.equals("")) {
			return sizeBytes;
		}
		String unit = sizeStr.substring(sizeStr.length() - 2, sizeStr.length());
		// 获取需存储的空间大小
		if (!unit.equalsIgnoreCase("") && !unit.equalsIgnoreCase("")) {
			if (!unit.equalsIgnoreCase("") && !unit.equalsIgnoreCase("")) {
				if (!unit.equalsIgnoreCase("")
						&& !unit.equalsIgnoreCase("")) {
					sizeBytes = Long.MAX_VALUE;
				} else {
					sizeBytes = (long) (Double.valueOf(sizeStr.substring(0,
							sizeStr.length() - 2)) * 1024 * 1024 * 1024);
				}
			} else {
				sizeBytes = (long) (Double.valueOf(sizeStr.substring(0,
						sizeStr.length() - 2)) * 1024 * 1024);
			}
		} else {
			sizeBytes = (long) (Double.valueOf(sizeStr.substring(0,
					sizeStr.length() - 2)) * 1024);
		}
		return sizeBytes;
	}

	/**
	 * Returns 0 when Wi-Fi is connected, 1 when only mobile data is connected, and 2 when neither
	 * is connected or there is no active network. Wi-Fi is checked first, so it wins when both are
	 * up.
	 */
	public static int getNetworkType(Context ctx) {
		ConnectivityManager connectManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectManager.getActiveNetworkInfo() != null) {
			// 检测wifi是否链接
			if (connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getState() == NetworkInfo.State.CONNECTED) {
				return 0;
			}
			// 检测gprs
			if (connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
					.getState() == NetworkInfo.State.CONNECTED) {
				return 1;
			}
		}
		return 2;
	}

	/**
	 * Wi-Fi is always allowed. Mobile data is allowed only while the "WifiDownload" preference is
	 * false, and a missing key reads as false.
	 */
	public static boolean isNetworkAllowedForDownload(Context ctx) {
		boolean enabled = false;
		ConnectivityManager connectionManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectionManager.getActiveNetworkInfo() != null) {
			// 检测wifi是否链接
			if (connectionManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				enabled = true;
			} else {
				// 检测gprs
				if (!getPrefBoolean(ctx, "WifiDownload")) {
					if (connectionManager.getNetworkInfo(
							ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
						enabled = true;
					}
				}
			}
		}
		return enabled;
	}

	public static boolean isNetworkConnected(Context ctx) {
		boolean enabled = false;
		ConnectivityManager connectionManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectionManager.getActiveNetworkInfo() != null) {
			// 检测wifi是否链接
			if (connectionManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				enabled = true;
			} else {
				// 检测gprs
				if (connectionManager.getNetworkInfo(
						ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
					enabled = true;
				} else {
					enabled = false;
				}
			}
		}
		return enabled;
	}

	/**
	 * 首先判断外部存储，不满足要求则尝试内部存储
	 * 
	 * @param ctx
	 * @param size
	 */
	public static boolean hasSpaceForDownload(Context ctx, String size) {
		// The byte count is turned into whole megabytes by integer division before it is compared
		// with free space, so sizes under 1 MB become 0 and pass against any free space above 0.
		boolean enabled = true;
		long sizeBytes = parseSizeBytes(size);
		long appsize = sizeBytes / 1024 / 1024;
		// 外部存储状态：1、非只读；2、有足够空间（可用空间大于要 下载的空间）
		if (isExternalStorageMounted()) {
			long freeExternalSpace = getAvailableSpace("", 1);
			if (freeExternalSpace > appsize) {// 保存在外部存储
				// Choosing external storage rewrites the shared download directory. startDownload
				// compares against this exact path on its next call.
				StoragePaths.downloadDir = Environment
						.getExternalStorageDirectory().getPath()
						+ "/"
						+ "jiandangyouxibao" + "/app/";

			} else {
				// 外部空间不够的时候，尝试将数据保存到内部存储，并提示
				enabled = fallbackToInternalStorage(ctx, size);
			}
		} else {
			// An unmounted external volume gives false without trying internal storage.
			enabled = false;
		}
		return enabled;
	}

	/**
	 * 内部存储
	 * 
	 * @param size
	 * @return
	 */
	public static boolean fallbackToInternalStorage(Context ctx, String size) {
		boolean bool = false;
		long sizeBytes = parseSizeBytes(size);
		long appsize = sizeBytes / 1024 / 1024;
		if (getAvailableSpace("", 0) > appsize) {
			StoragePaths.downloadDir = StoragePaths.internalAppDir;
			bool = true;
		} else {
			showToast("存储空间不足！请清理后重试");
		}
		return bool;
	}

	/**
	 * 方法:判断外部存储可用 参数: null 返回值:boolean [true 可用; false 不可用]
	 */
	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 方法:获取指定存储空间的可用大小
	 * 
	 * @param unit
	 *            单位
	 * @param type
	 *            0：内部存储 1：外部存储
	 */
	public static long getAvailableSpace(String unit, int type) {
		// Each unit pair chooses how many times the available byte count is divided by 1024, from
		// none up to four times. A unit that matches no pair gives 0.
		long space = 0;
		if (unit.equalsIgnoreCase("")
				|| unit.equalsIgnoreCase("")) {
			space = getStorageAvailableBytes(type);
		} else if (unit.equalsIgnoreCase("")
				|| unit.equalsIgnoreCase("")) {
			space = getStorageAvailableBytes(type) / 1024;
		} else if (unit.equalsIgnoreCase("")
				|| unit.equalsIgnoreCase("")) {
			space = getStorageAvailableBytes(type) / 1024 / 1024;
		} else if (unit.equalsIgnoreCase("")
				|| unit.equalsIgnoreCase("")) {
			space = getStorageAvailableBytes(type) / 1024 / 1024 / 1024;
		} else if (unit.equalsIgnoreCase("")
				|| unit.equalsIgnoreCase("")) {
			space = getStorageAvailableBytes(type) / 1024 / 1024 / 1024 / 1024;
		}
		return space;
	}

	/**
	 * 方法:获取存储空间可用大小,返回字节数
	 * 
	 * @param type
	 *            0：内部存储 1：外部存储
	 * @return
	 */
	public static long getStorageAvailableBytes(int type) {
		long available = 0L;
		File storageDirectory = null;
		// Any type other than 0 or 1 leaves the directory null and the result 0.
		switch (type) {
		case 0:
			storageDirectory = Environment.getDataDirectory();
			break;
		case 1:
			storageDirectory = Environment.getExternalStorageDirectory();
			break;
		}
		if (storageDirectory != null) {
			StatFs stat = new StatFs(storageDirectory.getPath());

			// blockSize is held as a long, so the product is computed in long. For example,
			// 1,000,000 blocks of 4096 bytes give 4,096,000,000, which is past the int range.
			long blockSize = stat.getBlockSize();
			available = stat.getAvailableBlocks() * blockSize;
		}
		return available;

	}

	/**
	 * The save path has the same form as getApkPath, so both depend on downloadDir being unchanged
	 * between the start of a download and the later lookup of its file.
	 */
	public static Intent createDownloadIntent(Context ctx, String appId,
			String url, String packageName) {
		Intent intent = new Intent(
				"DOWNLOAD_START_ONCLICK_ACTION");
		intent.putExtra("DOWNLOAD_SAVE_PATH",
				StoragePaths.downloadDir + appId + ".apk");
		intent.putExtra("APP_UUID", appId);
		intent.putExtra("DOWNLOAD_URL", url);
		intent.putExtra("DOWNLOAD_PACKAGE", packageName);
		return intent;
	}

	/**
	 * 作用：接收启动下载点击请求
	 * 
	 * @param ctx
	 * @param appinfo
	 */
	public static void startDownload(Context ctx, AppInfo appinfo) {
		try {
			if (!isNetworkAllowedForDownload(ctx)) {
				showToast(getStringRes(R.string.downloadListNotOnWifi));
				return;
			}
			// 内部存储时
			if (StoragePaths.downloadDir
					.equals(StoragePaths.internalAppDir)) {
				// 判断是否满足存储条件
				if (fallbackToInternalStorage(ctx, appinfo.getAppSize())) {
					ctx.sendBroadcast(createDownloadIntent(ctx,
							appinfo.getAppID(), appinfo.getApkUrl(),
							appinfo.getPackageName()));
				}
				// 外部存储时
			} else if (StoragePaths.downloadDir.equals(Environment
					.getExternalStorageDirectory().getPath()
					+ "/"
					+ "jiandangyouxibao"
					+ "/app/")) {
				// 判断是否满足存储条件
				if (hasSpaceForDownload(ctx, appinfo.getAppSize())) {
					ctx.sendBroadcast(createDownloadIntent(ctx,
							appinfo.getAppID(), appinfo.getApkUrl(),
							appinfo.getPackageName()));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void broadcastDownloadWait(Context ctx, String appuuid) {
		Intent downloadWaitIntent = new Intent(
				"DOWNLOAD_WAIT_ACTION");
		downloadWaitIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(downloadWaitIntent);
	}

	/**
	 * Unlike the progress broadcast, this one also carries the total size and the save path, so
	 * receivers can set up their display from the first event.
	 */
	public static void broadcastDownloadStart(Context ctx, double speed,
			int percent, DownloadInfo downloadInfo) {
		Intent downloadStartIntent = new Intent(
				"DOWNLOAD_START_ACTION");
		Bundle bundle = new Bundle();
		bundle.putString("APP_UUID",
				downloadInfo.getAppID());
		bundle.putLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE",
				downloadInfo.getCurrentByte());
		bundle.putLong("DOWNLOAD_PROGRESS_TOTALSIZE",
				downloadInfo.getTotalByte());
		bundle.putString("DOWNLOAD_SAVE_PATH",
				downloadInfo.getFilePath());
		bundle.putDouble("DOWNLOAD_PROGRESS_SPEED", speed);
		bundle.putInt("DOWNLOAD_PROGRESS_PERCENT", percent);
		downloadStartIntent.putExtras(bundle);
		ctx.sendBroadcast(downloadStartIntent);
	}

	public static void broadcastDownloadPause(Context ctx, String appuuid) {
		Intent downloadPauseIntent = new Intent(
				"DOWNLOAD_PAUSE_ACTION");
		downloadPauseIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(downloadPauseIntent);
	}

	public static void broadcastDownloadDisconnect(Context ctx, String appuuid) {
		Intent downloadDisconnectIntent = new Intent(
				"DOWNLOAD_DISCONNECTION_ACTION");
		downloadDisconnectIntent.putExtra("APP_UUID",
				appuuid);
		ctx.sendBroadcast(downloadDisconnectIntent);
	}

	/**
	 * Only the downloaded size, percent and speed are sent, so receivers must keep the total from
	 * the start broadcast.
	 */
	public static void broadcastDownloadProgress(Context ctx, String appuuid,
			double speed, int percent, long currentByte, long totalByte) {
		Intent downloadProgressIntent = new Intent(
				"DOWNLOAD_PROGRESS_ACTION");
		Bundle bundle = new Bundle();
		bundle.putString("APP_UUID", appuuid);
		bundle.putLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", currentByte);
		bundle.putInt("DOWNLOAD_PROGRESS_PERCENT", percent);
		bundle.putDouble("DOWNLOAD_PROGRESS_SPEED", speed);
		downloadProgressIntent.putExtras(bundle);
		ctx.sendBroadcast(downloadProgressIntent);
	}

	public static void broadcastDownloadCancel(Context ctx, String appuuid,
			String appname) {
		Intent downloadCancelIntent = new Intent(
				"DOWNLOAD_CANCEL_ACTION");
		downloadCancelIntent.putExtra("APP_UUID", appuuid);
		downloadCancelIntent.putExtra("DOWNLOAD_NAME",
				appname);
		ctx.sendBroadcast(downloadCancelIntent);
	}

	public static void broadcastDownloadCancelForApp(Context ctx, AppInfo appinfo) {
		broadcastDownloadCancel(ctx, appinfo.getAppID(), appinfo.getAppName());
	}

	/**
	 * Receivers must register for this exact action string, spelled as written here.
	 */
	public static void broadcastDownloadComplete(Context ctx,
			DownloadInfo downloadInfo) {
		Intent downloadCompleteIntent = new Intent(
				"DOWNLOAD_COMPELETE_ACTION");
		Bundle bundle = new Bundle();
		bundle.putString("APP_UUID",
				downloadInfo.getAppID());
		bundle.putString("DOWNLOAD_NAME",
				downloadInfo.getAppName());
		bundle.putString("DOWNLOAD_SAVE_PATH",
				downloadInfo.getFilePath());
		bundle.putLong("DOWNLOAD_TOTAL_BYTE",
				downloadInfo.getTotalByte());
		downloadCompleteIntent.putExtras(bundle);
		ctx.sendBroadcast(downloadCompleteIntent);
	}

	public static void broadcastDownloadFailure(Context ctx, String appuuid) {
		Intent downloadFailureIntent = new Intent(
				"DOWNLOAD_FAILURE_ACTION");
		downloadFailureIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(downloadFailureIntent);
	}

	public static void broadcastInstallStart(Context ctx, String appuuid) {
		Intent installStartIntent = new Intent(
				"INSTALL_START_ACTION");
		installStartIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(installStartIntent);
	}

	public static void broadcastInstallFailure(Context ctx, String appuuid) {
		Intent installFailureIntent = new Intent(
				"INSTALL_FAILURE_ACTION");
		installFailureIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(installFailureIntent);
	}

	public static void broadcastInstallSucceed(Context ctx, String appuuid) {
		Intent installSucceedIntent = new Intent(
				"INSTALL_SUCCEED_ACTION");
		installSucceedIntent.putExtra("APP_UUID", appuuid);
		ctx.sendBroadcast(installSucceedIntent);
	}

	/**
	 * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
	 * ClassCastException.
	 */
	public static void broadcastBatchClear(Context ctx, List<String> list) {
		Intent batchClearIntent = new Intent(
				"DOWNLOAD_BATCH_CLEAR_ACTION");
		batchClearIntent.putStringArrayListExtra(
				"DOWNLOADBATCHCLEARLIST",
				(ArrayList<String>) list);
		ctx.sendBroadcast(batchClearIntent);

	}

	public static void broadcastBatchClearOnClick(Context ctx) {
		ctx.sendBroadcast(new Intent(
				"DOWNLOAD_BATCH_CLEAR_ONCLICK_ACTION"));
	}

	public static void broadcastToolPageStatus(Context ctx, int type) {
		Intent toolPageIntent = new Intent(
				"DOWNLOAD_TOOLPAGESTATUS_ACTION");
		toolPageIntent.putExtra("TOOLACTIONBARCHANGE", type);
		ctx.sendBroadcast(toolPageIntent);
	}

	public static void broadcastDeletePackages(Context ctx, List<String> list) {
		Intent deletePackagesIntent = new Intent(
				"APPINFO_DELETE_PACKAGE_ACTION");
		deletePackagesIntent.putStringArrayListExtra("",
				(ArrayList<String>) list);
		ctx.sendBroadcast(deletePackagesIntent);
	}

	/**
	 * Combines PackageUtil's installed packages with the one-by-one DAO lookup. It returns null
	 * only when the installed list is null.
	 */
	public static List<AppInfo> getStoredInstalledAppInfos(Context ctx) {
		List<PackageInfo> packages = PackageUtil.getInstalledPackages(ctx);
		return packages == null ? null : findStoredAppInfos(ctx, packages);
	}

	/**
	 * Same as above but uses the single batched DAO query, which may also return null when the
	 * query throws.
	 */
	public static List<AppInfo> getQueriedAppInfos(Context ctx) {
		List<PackageInfo> packages = PackageUtil.getInstalledPackages(ctx);
		return packages == null ? null : queryAppInfosByPackages(ctx, packages);
	}

	public static boolean fileExists(String path) {
		return path != null ? new File(path).exists() : false;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context, such as
	 * the Application instance that tryInstallCompleted passes in.
	 */
	public static void installApk(Context ctx, File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		ctx.startActivity(intent);
	}

	public static Intent createInstallApkIntent(Context ctx, File file) {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		return intent;
	}

	/**
	 * 作用：未处于下载流程中时，按安装情况设置下载状态
	 * 
	 * @param ctx
	 * @param appinfo
	 */
	public static void updateDownloadStatus(Context ctx, AppInfo appinfo) {
		DownloadInfo downloadInfo = appinfo.getDownloadingInfo();
		// A null status, or any status outside these six, falls through to the install check.
		if (downloadInfo.getStatus() != null
				&& (downloadInfo.getStatus().equals(
						DownloadInfo.Status.DOWNLOADING)
						|| downloadInfo.getStatus().equals(
								DownloadInfo.Status.WAIT)
						|| downloadInfo.getStatus().equals(
								DownloadInfo.Status.DISCONNECTION)
						|| downloadInfo.getStatus().equals(
								DownloadInfo.Status.PAUSE)
						|| downloadInfo.getStatus().equals(
								DownloadInfo.Status.COMPLETED) || downloadInfo
						.getStatus().equals(DownloadInfo.Status.INSTALLING))) {
			return;
		}
		// An installed and current app gets OPEN here, while updateStatusFromInstall leaves the
		// status untouched in that case.
		int installState = compareInstalledVersion(ctx, appinfo);
		if (installState == -1) {
			appinfo.getDownloadingInfo().setStatus(
					DownloadInfo.Status.DOWNLOAD);
		} else if (installState == 0) {
			downloadInfo.setStatus(DownloadInfo.Status.UPDATE);
		} else if (installState == 1) {
			downloadInfo.setStatus(DownloadInfo.Status.OPEN);
		}
	}

	/**
	 * 作用：生成请求签名
	 * 
	 * @param credentialInfo
	 * @param path
	 * @return
	 */
	public static String signRequest(CredentialInfo credentialInfo,
			String path, HttpMethod interfaceMethod, String jsonLabels) {
		// The hash input joins the HTTP method, the path, the application's sign key, the token
		// from the application instance's credential info and the JSON labels, in that order. The
		// server side must join them the same way for signatures to match.
		return HashUtil.hash("" + interfaceMethod + "" + path + ""
				+ SimpleGameBoxApplication.getInstance().getSignKey() + ""
				+ SimpleGameBoxApplication.getInstance().getCredentialInfo().getToken() + ""
				+ jsonLabels);
	}

	/**
	 * 作用：从下载列表中取出第一个与应用匹配的downloadinfo并设置给应用
	 * 
	 * @param downloadList
	 * @param appinfo
	 * @return
	 */
	public static boolean claimDownloadInfo(List<DownloadInfo> downloadList,
			AppInfo appinfo) {
		// The matched entry is removed from the caller's list, so later calls with the same list
		// cannot hand the same DownloadInfo to another app. Returning right after the removal
		// keeps the loop index valid.
		boolean flag = false;
		if (downloadList == null || downloadList.isEmpty()) {
			return flag;
		}
		int size = downloadList.size();
		for (int i = 0; i < size; i++) {
			if (downloadList.get(i).getAppID().equals(appinfo.getAppID())) {
				appinfo.setDownloadingInfo(downloadList.get(i));
				downloadList.remove(i);
				return true;
			}
		}
		return flag;
	}

	public static boolean getPrefBoolean(Context ctx, String keyname) {
		SharedPreferences settings = ctx.getSharedPreferences(
				"SharedPreferencesFile", Context.MODE_APPEND);
		return settings.getBoolean(keyname, false);
	}

	/**
	 * An unsaved key falls back to DownloadTaskManager.maxThreads, read at the time of the call.
	 */
	public static int getPrefInt(Context ctx, String keyname) {
		SharedPreferences settings = ctx.getSharedPreferences(
				"SharedPreferencesFile", Context.MODE_APPEND);
		// 只读"theadNum"：未保存时为默认的同时下载数
		return settings.getInt(keyname, DownloadTaskManager.maxThreads);
	}

	/**
	 * 作用：格式化下载速度
	 * 
	 * @param rate
	 * @return
	 */
	public static String formatSpeed(double rate) {
		// The thresholds give three ranges. Rates above 1,024,000 are divided by 1,000,000. Rates
		// from 1000 up to just below 1,024,000 are divided by 1000. Rates between 1 and 1000 are
		// used as they are. For example, 2,500,000 gives "2.5" and 51,200 gives "51.2", each
		// followed by its suffix constant. A rate of 1 or below, or exactly 1,024,000, falls to
		// the empty result.
		final double ERROR_BAR = 1000;
		final double MIN_DOWNLOAD_F_K = 1000;
		final double MAX_DOWNLOAD_F_K = 1024;
		final double MIN_DOWNLOAD_F_M = 1000000;
		final String DOWNLOAD_SPEED_FM = "";
		final String DOWNLOAD_SPEED_FK = "";
		final String DOWNLOAD_SPEED_F = "";

		if (rate / ERROR_BAR > MAX_DOWNLOAD_F_K) {
			return df.format(rate / MIN_DOWNLOAD_F_M) + DOWNLOAD_SPEED_FM;
		} else if (MAX_DOWNLOAD_F_K > rate / ERROR_BAR
				&& rate / ERROR_BAR >= MIN_DOWNLOAD_F_K / ERROR_BAR) {
			return df.format(rate / MIN_DOWNLOAD_F_K) + DOWNLOAD_SPEED_FK;
		} else if (rate < MIN_DOWNLOAD_F_K && rate > MIN_DOWNLOAD_F_K / ERROR_BAR) {
			return df.format(rate) + DOWNLOAD_SPEED_F;
		} else {
			return "";
		}
	}

	/**
	 * The default image is shown unless "showIco" is saved as true. Otherwise the image is cached
	 * under imageDir with a file name taken from the URL.
	 */
	public static void loadBannerIcon(Context ctx, StaticBannerView staticBanner,
			String imgUrl) {
		if (imgUrl == null || imgUrl.equals("")
				|| !getPrefBoolean(ctx, "showIco")) {
			staticBanner.setImageResource(R.drawable.icon_defaultbga);
		} else {
			staticBanner.loadImage(imgUrl, StoragePaths.imageDir
					+ File.separator + FileNameUtil.getFileName(imgUrl));
		}
	}

	public static void setBannerUrl(Context ctx, StaticBannerView staticBanner,
			String imgUrl) {
		if (imgUrl == null || imgUrl.equals("")
				|| !getPrefBoolean(ctx, "showIco")) {
			staticBanner.setImageResource(R.drawable.icon_defaultbga);
		} else {
			staticBanner.setAdUrl(imgUrl);
		}
	}

	public static boolean matchesPattern(String str) {
		Pattern pattern = Pattern.compile("");
		Matcher matcher = pattern.matcher(str);
		return matcher.find();
	}

	/**
	 * Only the first vararg is used, and at least one must be passed or indexing str[0] throws.
	 */
	public static String formatString(Context ctx, int strId, String... str) {
		String result = "";
		result = String.format(ctx.getResources().getString(strId), str[0]);
		return result;
	}

	/**
	 * Uses the application context so the toast does not hold an activity. The first call must
	 * come from a thread with a Looper for Toast.makeText to work.
	 */
	public static void showToast(String message) {
		if (toast == null) {
			toast = Toast.makeText(SimpleGameBoxApplication.getInstance(), message,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(message);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	public static String getImageCacheDir(Context ctx) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			return Environment.getExternalStorageDirectory().getPath() + "/"
					+ "jiandangyouxibao" + "/.image/";
		} else {
			return ctx.getFilesDir().getPath() + "/"
					+ "jiandangyouxibao" + "/.image/";
		}
	}

	/**
	 * As a side effect this sets StoragePaths.internalAppDir, which fallbackToInternalStorage and
	 * startDownload compare and assign. It must therefore run before those are used.
	 */
	public static String getAppDir(Context ctx) {
		File dir = ctx.getDir("apps", Context.MODE_PRIVATE);
		StoragePaths.internalAppDir = dir.getPath() + "/";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().getPath() + "/"
					+ "jiandangyouxibao" + "/app/";
		} else {
			return StoragePaths.internalAppDir;
		}
	}

	/**
	 * 作用：在线程中执行shell命令，无输出时通知handler
	 * 
	 * @param command
	 * @param handler
	 */
	public static void execShellCommand(String command, Handler handler) {
		// The handler is told only when the command produces no output (what = 110). Output or an
		// error sends nothing.
		new ShellCommandThread(command, handler).start();
	}

	/**
	 * 作用：广播开始安装，并提交root安装任务
	 * 
	 * @param path
	 * @param appuuid
	 */
	public static void rootInstall(String path, String appuuid) {
		// Install start is broadcast before the task is queued. The queued AppInstallCheckRunnable
		// broadcasts only failures.
		broadcastInstallStart(SimpleGameBoxApplication.getInstance(), appuuid);
		TaskExecutor.getInstance(1).addTask(appuuid, new AppInstallCheckRunnable(
				path, appuuid));
	}

	/**
	 * 作用：按设置安装已下载完成的应用
	 * 
	 * @param downloadInfo
	 * @param appuuid
	 */
	public static boolean tryInstallCompleted(DownloadInfo downloadInfo,
			String appuuid) {
		// Returns false when the download is not COMPLETED, the APK is missing at the path built
		// from the current downloadDir, or either byte count is 0. Otherwise it returns true as
		// soon as the install is started, whatever the install's outcome.
		boolean status = true;
		String path = getApkPath(appuuid);
		if (!downloadInfo.getStatus().equals(DownloadInfo.Status.COMPLETED)
				|| !fileExists(path) || downloadInfo.getTotalByte() == 0
				|| downloadInfo.getCurrentByte() == 0) {
			status = false;
		} else {
			// root权限安装
			if (DownloadHelper.getPrefBoolean(
					SimpleGameBoxApplication.getInstance(),
					"RootInstall")) {
				rootInstall(path, appuuid);
			} else {
				installApk(SimpleGameBoxApplication.getInstance(),
						new File(path));
			}
		}
		return status;
	}

	/**
	 * 启动应用
	 * 
	 * @param ctx
	 *            上下文
	 * @param packageName
	 *            包名
	 * @throws NameNotFoundException
	 */
	public static void launchApp(Context ctx, String packageName)
			throws PackageManager.NameNotFoundException {
		// Throws NameNotFoundException when the package is not installed. If the package has no
		// launcher activity nothing is started, and when there are several only the first one
		// returned is used.
		PackageInfo pi = ctx.getPackageManager().getPackageInfo(packageName,
				0);
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(pi.packageName);
		Iterator<ResolveInfo> it = ctx.getPackageManager()
				.queryIntentActivities(resolveIntent, 0).iterator();
		ResolveInfo resolveinfo = null;
		if (it.hasNext()) {
			resolveinfo = it.next();
		}
		if (resolveinfo != null) {
			String packagename = resolveinfo.activityInfo.packageName;
			String classname = resolveinfo.activityInfo.name;
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			ComponentName cn = new ComponentName(packagename, classname);
			intent.setComponent(cn);
			ctx.startActivity(intent);
		}

	}

	public static String getStringRes(int id) {
		return SimpleGameBoxApplication.getInstance().getResources().getString(id);
	}

	/**
	 * 修改文件权限
	 * 
	 * @param appuuid
	 */
	public static void chmodApk(String appuuid) {
		// Mode 644 gives the owner read-write and everyone else read access, which another process
		// such as the package installer needs to read a file in the app's private directory. The
		// chmod process is started but not waited for.
		try {
			new ProcessBuilder("chmod", "644",
					StoragePaths.downloadDir + appuuid + ".apk").start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void captureScreen(Context context, Handler handler) {
		new Thread(new ScreenCaptureRunnable(handler)).start();
	}

	public static void saveBitmap(final Bitmap bm, final String picName) {
		new Thread(new BitmapSaveRunnable(picName, bm)).start();
	}

	public static void captureFramebufferDelayed(Context context,
			Handler handler) {
		// new Handler() binds to the calling thread's Looper, so the capture runs on that thread
		// 500 ms later, and the calling thread must have a Looper.
		new Handler().postDelayed(new FramebufferCaptureRunnable(context, handler),
				500);
	}

	/**
	 * 按像素格式把帧缓冲数据转换为ARGB像素
	 */
	public static void convertPixels(byte[] piex, int[] data,
			int pixelformat) {
		// data.length sets the pixel count, and piex must hold at least four bytes per pixel, or
		// two for format 4. Any other format leaves data unchanged.
		int i = 0;
		switch (pixelformat) {
		// Bytes in R, G, B, A order are placed into the ARGB int: the first at bits 16–23, the
		// second at 8–15, the third at 0–7 and the fourth at 24–31.
		case 1:
			for (; i < data.length; i++) {
				data[i] = (piex[i * 4] & 0xff) << 16
						| (piex[i * 4 + 1] & 0xff) << 8 | piex[i * 4 + 2] & 0xff
						| (piex[i * 4 + 3] & 0xff) << 24;
			}
			break;
		case 2:
			for (; i < data.length; i++) {
				// Little-endian reading: the first byte goes to bits 0–7 and the fourth to bits
				// 24–31. Overflow past the int sign bit wraps, giving the same bits as the shifts
				// in case 5.
				data[i] = (piex[i * 4] & 0xff) + (piex[i * 4 + 1] & 0xff) * 256
						+ (piex[i * 4 + 2] & 0xff) * 65536 + (piex[i * 4 + 3] & 0xff) * 16777216;
			}
			break;
		case 4:
			for (; i < data.length; i++) {
				// A 16-bit little-endian value is split into 5 red, 6 green and 5 blue bits, and
				// each is widened to 8 bits by repeating its top bits, with alpha forced opaque.
				// For example, 0xFFFF gives red 31 → 255, green 63 → 255 and blue 31 → 255, that
				// is 0xFFFFFFFF.
				int value = (piex[i * 2] & 0xff) + (piex[i * 2 + 1] & 0xff) * 256;
				int red = value >> 11;
				int green = value >> 5 & 0x3f;
				int blue = value & 0x1f;
				data[i] = blue >> 2 | blue << 3
						| ((red >> 2 | red << 3) << 16 | 0xff000000 | (green >> 4 | green << 2) << 8);
			}
			break;
		case 5:
			for (; i < data.length; i++) {
				data[i] = piex[i * 4] & 0xff | (piex[i * 4 + 1] & 0xff) << 8
						| (piex[i * 4 + 2] & 0xff) << 16
						| (piex[i * 4 + 3] & 0xff) << 24;
			}
			break;
		default:
			break;
		}
	}

	public static String getApkPath(String appuuid) {
		return StoragePaths.downloadDir + appuuid + ".apk";
	}

	/**
	 * 将文字转为汉语拼音
	 * 
	 * @param c
	 *            要转换的ch
	 * @return 拼音，没有拼音时为该字符本身
	 */
	public static String toPinyin(char c) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

		String[] py = null;
		// Only characters in the range U+4E00–U+9FA5 are converted. For others, such as 'A', the
		// character itself is returned, and a polyphonic character yields only its first reading.
		if (Character.toString(c).matches("[\u4E00-\u9FA5]+")) {
			try {
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination ex) {
				ex.printStackTrace();
			}
		}
		return py == null ? String.valueOf(c) : py[0];
	}

	/**
	 * 在PATH的各个目录下执行命令，存在未报错的输出时返回true
	 */
	public static boolean isCommandAvailable() {
		boolean result = false;
		String path = System.getenv("PATH");
		ArrayList<String> command = new ArrayList<String>();
		String baseCommod = "";
		// Each PATH directory becomes one command line. A missing PATH makes split throw a
		// NullPointerException.
		String[] p = path.split(":");
		for (int i = 0; i < p.length; i++) {
			baseCommod = "" + p[i] + "";
			command.add(baseCommod);
			System.out.println("commod : " + baseCommod);
		}
		ArrayList<String> res = execCommands("/system/bin/sh", command);
		String msg = "";
		for (int i = 0; i < res.size(); i++) {
			msg += res.get(i);
		}
		// Lines that report a missing file or denied permission are counted. Any other line makes
		// the result true, and no output at all gives 0 < 0, so false.
		int cnt = 0;
		for (int i = 0; i < res.size(); i++) {
			if (res.get(i).contains("No such file or directory")
					|| res.get(i).contains("Permission denied")) {
				cnt++;
			}
		}
		if (cnt < res.size()) {
			result = true;
		}
		return result;
	}

	public static ArrayList<String> execCommands(String shelltype,
			ArrayList<String> cmd) {
		ArrayList<String> result = new ArrayList<String>();
		Process process = null;
		try {
			// The shell reads commands from its standard input, so the commands are written into
			// that stream rather than passed as arguments.
			process = (Runtime.getRuntime().exec(shelltype));
			BufferedOutputStream bos = new BufferedOutputStream(
					process.getOutputStream());
			BufferedReader br = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			for (String str : cmd) {
				// Redirecting stderr into stdout lets the single reader below see error lines in
				// order with normal output.
				String tmpCmd = str + " 2>&1\n";
				bos.write(tmpCmd.getBytes());
			}
			// The trailing exit ends the shell, so readLine reaches end of stream instead of
			// blocking. All output is read before waitFor, so the child cannot stall on a full
			// pipe.
			bos.write("exit\n".getBytes());
			bos.flush();
			String line = "";
			while ((line = br.readLine()) != null) {
				result.add(line);
			}
			process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();

		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		return result;
	}

	/**
	 * Each part is followed by "...", so ("a", "b") logs "a...b...".
	 */
	public static void logDebug(String... logs) {
		String debug = "";
		for (String log : logs) {
			debug += log + "...";
		}
		Log.i("FFF", debug);
	}

	public static String findSupportedGamePackage(Context ctx, List<String> list) {
		List<SupportedGame> allSupportedGames = SupportedGameDao.getInstance().queryForAll();
		// Supported games are the outer loop, so the match returned is the first one in DAO order,
		// not in list order. An empty string means no match.
		for (SupportedGame game : allSupportedGames) {
			Iterator<String> desIt = list.iterator();
			while (desIt.hasNext()) {
				String packageName = desIt.next();
				if (game.getPackageName().equals(packageName)
						&& AppToolConfigurationDao.getInstance().showOnAppStartup(packageName)) {
					return packageName;
				}
			}
		}
		return "";
	}


	public static void sendFeedback(Context ctx, String content,
			String deviceInfo, String isRootInstall) {
		// Feedback is only sent when downloads would be allowed on the current network. Otherwise
		// a toast is shown and nothing is sent.
		if (isNetworkAllowedForDownload(ctx)) {
			FeedbackAgent agent = new FeedbackAgent(ctx);
			conversation = agent.b();
			try {
				j userInfo = agent.c();
				if (userInfo == null) {
					userInfo = new j();
				}
				Map<String, String> contact = userInfo.b();
				if (contact == null) {
					contact = new HashMap<String, String>();
				}
				// The device info is stored in the contact map under the key "plain", reusing any
				// existing map so other entries are kept.
				contact.put("plain", deviceInfo);
				userInfo.a(contact);
				agent.a(userInfo);
				conversation.a("" + isRootInstall + ""
						+ content);

				// This must run after the assignment above, because it reads the static
				// conversation field.
				registerFeedbackListener();
				DownloadHelper.showToast("您的反馈已经提交成功");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			DownloadHelper.showToast("");
		}
	}

	static void registerFeedbackListener() {
		conversation.a(new FeedbackReplyListener());
	}

	/**
	 * 将raw中的数据库复制到应用数据库目录并打开
	 */
	public static SQLiteDatabase openBundledDatabase(Context context)
	{
		SQLiteDatabase db = null;
		try{
        // Each call copies the bundled raw resource over this file before opening it, so any
        // changes made to the database file earlier are replaced.
        String DATABASE_PATH = "data/data/com.zalrezo.simplegamebox/databases";
        File databaseFolder = new File(DATABASE_PATH);
		// mkdir creates only the last directory, so the parent path must already exist.
		if (!databaseFolder.exists()&&databaseFolder!=null&&DATABASE_PATH!=null) {
			databaseFolder.mkdir();
			Log.i("ReleaseDataBaseActivity", "dir made:" + DATABASE_PATH);
		}else{
			Log.i("ReleaseDataBaseActivity", "dir exist:" + DATABASE_PATH);
		}
		String DATABASE_NAME = "simplegamebox.sqlite";
		String myPath = DATABASE_PATH + "/" + DATABASE_NAME;
		try {
			Log.i("ReleaseDataBaseActivity", "file not exist:" + myPath);
			InputStream databaseInput;
			int DATABASE_SIZE = 1;
			int DATABASE_ID = R.raw.simplegamebox;
			databaseInput = context.getResources().openRawResource(
					DATABASE_ID);
			databaseInput.available();
			Log.i("ReleaseDataBaseActivity", "DATABASE_SIZE:"
					+ DATABASE_SIZE);
			int count = 0;
			Log.i("ReleaseDataBaseActivity", "count:" + count);
			OutputStream databaseOutput;
			databaseOutput = new FileOutputStream(myPath);
			byte[] buffer = new byte[8192];
			int length;
			Log.i("ReleaseDataBaseActivity", "count:" + count);
			// The copy runs in 8192-byte chunks until read returns 0 or -1.
			while ((length = databaseInput.read(buffer)) > 0) {
				databaseOutput.write(buffer, 0, length);
			}
			databaseOutput.flush();
			databaseOutput.close();
			databaseInput.close();
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		// Copy failures are only logged, so opening still goes ahead. Any other exception makes
		// the method return null.
		db = SQLiteDatabase.openOrCreateDatabase(myPath, null);
	}catch(Exception ex){
		db=null;
	}
    return db;
	}
	public static void showLoadingDialog(Context ctx) {
		dialog = new Dialog(ctx, R.style.transDialogTheme);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View view = inflater.inflate(R.layout.default_gab_loading_dialog, null);
		// The dialog's text view shows this app's own versionName.
		TextView text = (TextView) view.findViewById(R.id.dialog_version_code);
		dialog.setContentView(view);
		String verName = PackageUtil.getPackageInfo(ctx,
				SimpleGameBoxApplication.getInstance().getPackageName()).versionName;
		text.setText(verName);
		view.findViewById(R.id.myloadingButton)
				.setOnClickListener(new DismissOnClickListener());
		dialog.show();
	}


	/**
	 * Unlike updateDownloadStatus, this ignores the current status. It leaves the status alone
	 * when the installed version is current, and only moves it to UPDATE or DOWNLOAD.
	 */
	public static void updateStatusFromInstall(Context ctx, AppInfo appinfo) {
		int installState = DownloadHelper.compareInstalledVersion(ctx,
				appinfo);
		if (installState == 0) {
			appinfo.getDownloadingInfo().setStatus(
					DownloadInfo.Status.UPDATE);
		} else if (installState == -1) {
			appinfo.getDownloadingInfo().setStatus(
					DownloadInfo.Status.DOWNLOAD);
		}
	}

}
