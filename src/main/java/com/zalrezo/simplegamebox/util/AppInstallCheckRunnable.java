/*
 * Runs a root install of one downloaded APK as a queued task and broadcasts an install failure for
 * the app ID whenever the install call does not report success.
 */
package com.zalrezo.simplegamebox.util;

import com.zalrezo.mobile.util.RootUtil;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;

class AppInstallCheckRunnable implements Runnable {
	private final String apkPath;
	private final String appId;

	AppInstallCheckRunnable(String apkPath , String appId) {
		this.apkPath = apkPath;
		this.appId = appId;
	}
	@Override
	public void run() {
		// 尝试安装
		try {
			// A status of 1 counts as success and nothing is broadcast for it, because the success
			// broadcast is sent elsewhere; any other status becomes an install-failure broadcast.
			int status = RootUtil.rootInstall(apkPath);
			if (status!=1) {
				DownloadHelper.broadcastInstallFailure(SimpleGameBoxApplication.getInstance(), appId);
			}
		} catch (Exception e) {
		}
	}
}
