/*
 * Writes debug-level logs under a fixed "Logger" tag.
 */
package com.zalrezo.mobile.util;

import android.util.Log;

/**
 * 调试日志
 */
public class Logger {
	private static final String TAG = "Logger";

	public static void log(String msg) {
		Log.d(TAG, msg);
	}
}
