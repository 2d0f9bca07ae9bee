/*
 * Checks whether raw bytes start with the GIF signature.
 */
package com.zalrezo.mobile.util;

/**
 * Gif工具类
 */
public class GifUtils {

	/** 按文件头"GIF8"判断数据是否Gif */
	public static boolean isGif(byte[] data) {
		// The array must be longer than four bytes, so a four-byte array returns false even when
		// it spells "GIF8".
		return data != null && data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F'
				&& data[3] == '8';
	}
}
