/*
 * Encodes a login password before it is used.
 */
package com.zalrezo.mobile.util;

/**
 * 登录密码编码工具类
 */
public class PasswordUtil {

	public static String encode(String password) {
		// The result is the 32-character MD5 hex string from HashUtil.
		return HashUtil.hash(password);
	}
}
