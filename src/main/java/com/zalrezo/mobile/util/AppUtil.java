/*
 * Returns the platform launch Intent for a package; callers must handle null before starting it.
 */
package com.zalrezo.mobile.util;

import android.content.Context;
import android.content.Intent;

/**
 * 应用启动
 */
public class AppUtil {

	/** 应用的启动Intent，未安装或没有启动界面时返回null */
	public static Intent getLaunchIntent(Context context, String packageName) {
		return context.getPackageManager().getLaunchIntentForPackage(packageName);
	}
}
