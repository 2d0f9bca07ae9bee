/*
 * Answers connectivity questions through Android's ConnectivityManager, plus a blank-string check.
 * Each network method returns false rather than throwing when the NetworkInfo it asks for is null.
 */
package com.zalrezo.mobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关基础工具类
 * 
 */
public class NetworkUtils {

	// 判断字符是否为空
	public static boolean isNotEmpty(String str) {
		// Whitespace-only text counts as empty, so "  " gives false.
		return str != null && !str.trim().equals("");
	}

	/** 检测网络是否可用 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取网络状态对象
		if (manager != null) {
			// getActiveNetworkInfo returns null when there is no default network, and that case
			// falls through to false.
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				// 可用返回true
				return info.isAvailable();
			}
		}
		return false;
	}

	/*** 判断Wifi是否打开 */
	public static boolean isWifiAvailable(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取网络状态对象
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// This checks whether Wi-Fi can be used, not whether it is the active connection.
		return info != null && info.isAvailable();
	}

	/** 判断Mobile是否打开 */
	public static boolean isMobileAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取网络状态对象
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isAvailable();
	}

}
