/*
 * Formats a Date as year-month-day text through shared static SimpleDateFormat instances, and
 * returns null instead of text when the date is null.
 */
package com.zalrezo.mobile.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * 日期工具类
 * 
 */
public class DateUtils {
	private static DateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static DateFormat timeOnlyFormat = new SimpleDateFormat("HH:mm:ss");
	private static DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// 格式 yyyy-MM-dd
	public static String formatDate(Date date) {
		if (date != null) {
			return dateOnlyFormat.format(date);
		}
		return null;
	}

}
