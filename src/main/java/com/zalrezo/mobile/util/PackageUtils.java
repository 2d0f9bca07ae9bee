/*
 * Adds a check for whether an installed app can be moved between internal and external storage.
 */
package com.zalrezo.mobile.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * 包工具，getPackageInfo 继承自 PackageUtil
 */
public class PackageUtils extends PackageUtil {

	/** 非系统应用，且允许安装到外部存储时可以移动 */
	public static boolean isMovable(PackageInfo info) {
		// Both conditions must hold. A non-system app with install location AUTO or
		// PREFER_EXTERNAL returns true. INTERNAL_ONLY, or any app with the system flag, returns
		// false.
		return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
				&& (info.installLocation == PackageInfo.INSTALL_LOCATION_AUTO
						|| info.installLocation == PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL);
	}
}
