/*
 * Queries the PackageManager for installed packages. Failures are turned into null returns instead
 * of exceptions.
 */
package com.zalrezo.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 已安装应用的包信息
 */
public class PackageUtil {

	/** 已安装的全部包，读取失败时返回null */
	public static List<PackageInfo> getInstalledPackages(Context context) {
		try {
			// Only RuntimeExceptions thrown by the query are caught. The stack trace is printed
			// and null returned, so callers must check for null.
			return context.getPackageManager().getInstalledPackages(0);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 指定包名的包信息，未安装时返回null */
	public static PackageInfo getPackageInfo(Context context, String packageName) {
		try {
			// Flags 0 asks for basic package info only, with no activities, permissions or
			// signatures.
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
