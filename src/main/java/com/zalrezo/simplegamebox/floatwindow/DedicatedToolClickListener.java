/*
 * Dispatches a click on one of the toolbar's fixed tools by the app ID in the view's AppInfo tag.
 * The ID "gl" chooses between two guide states, and "jt" prepares a root screen capture. Any other
 * ID is treated as an app: it is launched if installed, or else downloaded or installed from a
 * finished APK.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.zalrezo.mobile.util.AppUtil;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import java.io.File;

/**
 * 浮窗工具栏按钮实现
 * 
 */
class DedicatedToolClickListener implements View.OnClickListener {
	final FloatWindowManager manager;

	DedicatedToolClickListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		AppInfo appInfo = (AppInfo) view.getTag();

		// A missing tag or the placeholder ID "isEmpty" is ignored, so blank slots do nothing.
		if ((appInfo == null) || (appInfo.getAppID().equals("isEmpty")));
		else if (appInfo.getAppID().equals("gl")) {
			String packageName = manager.getCurrentPackageName(context);
			SupportedGame supportedGame = SupportedGameDao
					.getInstance().queryForPackagename(packageName);
			FloatGameTechyInfo techInfo = FloatWindowGameTechDao
					.getInstance().queryUnionByAppId(
							supportedGame.getAppID());
			// The state becomes 7 when the current game has a linked tech entry, otherwise 6.
			if (techInfo != null)
				FloatWindowManager.currentState = 7;
			else
				FloatWindowManager.currentState = 6;
		} else if (appInfo.getAppID().equals("jt")) {
			ScreenShareView.useSystemCapture = true;
			if (DownloadHelper.isExternalStorageMounted())
            {
                if (DownloadHelper.isCommandAvailable()) {
                    // The receiver is registered before the switch to state 4, so it is already
                    // listening for the capture-finished broadcast.
                    manager.shareReceiver.register(view.getContext(), new IntentFilter(
                            "SCREEN_CAP_FINISH_ACTION"));
                    // Creates the capture directory, with any parents, if it does not exist yet.
                    File screenshotDir = new File(StoragePaths.SCREEN_CAP_DIR);
                    if (!screenshotDir.exists()) {
                        screenshotDir.mkdirs();
                    }
                    FloatWindowManager.currentState = 4;
                }
                else
                {
                    DownloadHelper.showToast("截屏失败，请先获取root权限");
                }
            }else
            {
                DownloadHelper.showToast("请先插入SDcard");
            }
		} else {

            // States 0 and 1 from compareInstalledVersion lead to a launch; any other value takes
            // the download path.
            int state = DownloadHelper.compareInstalledVersion(context, appInfo);

			if(state==1 || state==0){
				Intent launchIntent = AppUtil.getLaunchIntent(view.getContext(),
										appInfo.getPackageName());
					// Only a successful launch redisplays the window; when there is no launch
					// intent, the state becomes 1.
					if (launchIntent != null) {
						view.getContext().startActivity(launchIntent);
                        manager.showForCurrentState(context);
					}
					else
						FloatWindowManager.currentState = 1;
				}else{
				DownloadInfo info = DownloadInfoDao.getInstance().queryForId(appInfo.getAppID());

				// With no download record a new download starts; a record that is not COMPLETED
				// only gets a toast asking the user to wait.
				if(info != null){
					if(info.getStatus().equals(DownloadInfo.Status.COMPLETED)){
						// A completed download installs the saved APK if its file is still there,
						// otherwise the app is downloaded again.
						if(DownloadHelper.fileExists(DownloadHelper.getApkPath(appInfo.getAppID()))){
							DownloadHelper.installApk(context,new File(DownloadHelper.getApkPath(appInfo.getAppID())));
						}else {
							DownloadHelper.startDownload(context,appInfo);
							DownloadHelper.showToast(appInfo.getAppName()+"开始下载");
						}
					}else {
						DownloadHelper.showToast("请耐心等待,"+appInfo.getAppName()+"已经开始下载了");
					}
				}else{
					DownloadHelper.startDownload(context,appInfo);
					DownloadHelper.showToast(appInfo.getAppName()+"开始下载");
				}
			}
		}
	}
}
