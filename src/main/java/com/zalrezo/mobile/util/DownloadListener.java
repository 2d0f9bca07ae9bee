package com.zalrezo.mobile.util;

/**
 * 下载监听
 * 
 */
public interface DownloadListener {
	/**
	 * 开始
	 * 
	 * @param taskId
	 * @param speed
	 * @param progress
	 * @param position
	 * @param total
	 */
	void onStart(String taskId, double speed, int progress, long position, long total);

	/**
	 * 下载中
	 * 
	 * @param taskId
	 * @param speed
	 * @param progress
	 * @param position
	 * @param total
	 */
	void onProgress(String taskId, double speed, int progress, long position, long total);

	/**
	 * 速度更新
	 * 
	 * @param taskId
	 * @param speed
	 * @param progress
	 * @param position
	 * @param total
	 */
	void onSpeedUpdate(String taskId, double speed, int progress, long position, long total);

	/**
	 * 下载完成
	 * 
	 * @param taskId
	 * @param total
	 */
	void onComplete(String taskId, long total);

	/**
	 * 下载暂停
	 * 
	 * @param taskId
	 */
	void onPause(String taskId);

	/**
	 * 下载终止
	 * 
	 * @param taskId
	 */
	void onAbort(String taskId);

	/**
	 * 下载停止
	 * 
	 * @param taskId
	 */
	void onStop(String taskId);

	/** 写入文件失败 */
	void onWriteError(String taskId);

	/**
	 * 下载失败
	 * 
	 * @param taskId
	 * @param speed
	 * @param progress
	 * @param position
	 * @param total
	 * @param e
	 */
	void onFail(String taskId, double speed, int progress, long position, long total, Exception e);

}
