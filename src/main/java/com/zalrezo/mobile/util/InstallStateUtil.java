/*
 * Reports where an app package is installed, using the application context from
 * CyjhBaseApplication.
 */
package com.zalrezo.mobile.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zalrezo.mobile.app.CyjhBaseApplication;

/**
 * 应用的安装状态：0 未安装，1 安装在内部存储，2 安装在外部存储
 */
public class InstallStateUtil {

	public static int getInstallState(String packageName) {
		try {
			ApplicationInfo info = CyjhBaseApplication.getAppContext().getPackageManager()
					.getApplicationInfo(packageName, 0);
			// Returns 2 if the external-storage flag is set, otherwise 1. A package that is not
			// found reaches the catch and returns 0.
			return (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? 2 : 1;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
