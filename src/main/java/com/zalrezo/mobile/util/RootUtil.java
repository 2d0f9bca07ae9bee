/*
 * Runs a package install through su and reports the result as a number.
 */
package com.zalrezo.mobile.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * root权限相关工具类
 */
public class RootUtil {

	/** 以root权限静默安装，成功返回1 */
	public static int rootInstall(String filePath) {
		try {
			// The path is wrapped in double quotes so that a path containing spaces stays one
			// argument to pm.
			Process process = Runtime.getRuntime().exec(
					new String[] { "su", "-c", "pm install -r \"" + filePath + "\"" });
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			int result = -1;
			// All output is read before waitFor. The result is 1 if any line contains "Success",
			// and -1 otherwise or on any exception.
			while ((line = reader.readLine()) != null) {
				if (line.contains("Success")) {
					result = 1;
				}
			}
			process.waitFor();
			return result;
		} catch (Exception e) {
			return -1;
		}
	}
}
