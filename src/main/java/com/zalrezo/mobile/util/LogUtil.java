/*
 * Writes debug-level logs, under the "SimpleGameBox" tag unless a tag is given.
 */
package com.zalrezo.mobile.util;

import android.util.Log;

/**
 * 调试日志工具类
 */
public class LogUtil {

	private static final String TAG = "SimpleGameBox";

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
