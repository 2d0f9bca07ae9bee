/*
 * Produces the MD5 of a string's UTF-8 bytes as a 32-character lowercase hex string.
 */
package com.zalrezo.mobile.util;

import java.security.MessageDigest;

/**
 * 摘要工具类：MD5，小写十六进制
 */
public class HashUtil {

	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending; byte -1 becomes
				// "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Checked encoding and algorithm exceptions are wrapped as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
