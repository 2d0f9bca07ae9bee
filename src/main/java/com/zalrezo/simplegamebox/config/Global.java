package com.zalrezo.simplegamebox.config;

/**
 * 全局设置
 */
public class Global {
	/** 图片浏览时的缓存目录 */
	public static String imageCachePath = StoragePaths.imageDir;
	/** 详情页取的评论条数 */
	public static final int TOTAL_COUNT = 10;
}
