/*
 * Stores and reads the user's nickname in a private SharedPreferences file, under one key.
 */
package com.zalrezo.mobile.util;

import android.content.Context;

/**
 * 用户会话：用户填写的昵称，保存在本机
 */
public class UserSession {

	private static final String PREFS_NAME = "UserSession";
	private static final String KEY_USER_NAME = "userName";

	/** 保存的昵称，没有时为null */
	public static String getUserName(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_USER_NAME, null);
	}

	public static void setUserName(Context context, String userName) {
		// commit writes synchronously. Passing null removes the key, so getUserName then returns
		// null.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_USER_NAME, userName).commit();
	}
}
