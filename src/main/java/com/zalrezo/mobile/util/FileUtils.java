/*
 * Gets a file name with its last extension removed.
 */
package com.zalrezo.mobile.util;

/**
 * 文件路径工具
 */
public class FileUtils {

	/** 路径或URL中的文件名，不含扩展名 */
	public static String getFileNameWithoutExtension(String path) {
		String name = FileNameUtil.getFileName(path);
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps names such as ".nomedia" whole. "x.tar.gz" gives "x.tar".
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
