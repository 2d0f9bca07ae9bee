/*
 * Extracts the file-name part of a path or URL.
 */
package com.zalrezo.mobile.util;

/**
 * 文件名工具
 */
public class FileNameUtil {

	/** 路径或URL最后一个'/'之后的文件名 */
	public static String getFileName(String path) {
		// With no '/', lastIndexOf gives -1, so the whole string is returned. "a/b.png" gives
		// "b.png", and "dir/" gives "".
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
