package com.zalrezo.mobile.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Resumable download that writes from byte offset position into filePath and reports progress
 * through the listener on a Timer thread; position is advanced as bytes are written, so reading it
 * after a pause gives the offset to resume from.
 */
public class DownloadTask implements Runnable {
	/** 位置 **/
	long position;
	/** 当前下载进度 **/
	int progress;
	/** 当前下载速度 **/
	double speed;
	/** 下载链接 **/
	private String url;
	/** 文件路径 **/
	private String filePath;
	/** 标签 **/
	String taskId;
	/** 任务状态 **/
	volatile boolean running;
	/** 暂停标识 **/
	private volatile boolean paused;
	/** 强制停止标识 **/
	private volatile boolean stopped;
	/** 强制终止标识 **/
	private volatile boolean aborted;
	/** 取消标识 **/
	private volatile boolean cancelled = false;
	/** 回调间隔时间间隔 */
	private long intervalMillis = 1000;
	/** 是否激活 **/
	private boolean active = true;
	/** 本次回调间隔内下载的字节数 **/
	long bytesSinceLastTick;
	/** 上次回调时间点 */
	long lastTickTime;
	/** 当前文件位置 */
	long offset = 0;
	/** 监听 **/
	DownloadListener listener;
	/** 文件总量 **/
	int totalLength;

	/** 进度监控 **/
	private TimerTask progressTask = new TimerTask() {
		@Override
		public void run() {
			if (running && totalLength != 0) {
				if (listener != null && position < totalLength) {
					// Percent of the whole file, e.g. position 512 of totalLength 2048 gives 25.
					progress = (int) (1.0 * position / totalLength * 100);
					// Bytes per second over the last tick, e.g. 4096 bytes in 500 ms gives 8192.0.
					speed = ((1.0 * bytesSinceLastTick) / (System.currentTimeMillis() - lastTickTime)) * 1000;
					listener.onSpeedUpdate(taskId, speed, progress, position, totalLength);
					listener.onProgress(taskId, speed, progress, position, totalLength);
				}
				// Reset even when no callback fired so the next speed covers one interval only.
				bytesSinceLastTick = 0;
				lastTickTime = System.currentTimeMillis();
			}
		}
	};

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public void setIntervalMillis(long intervalMillis) {
		this.intervalMillis = intervalMillis;
	}

	@Override
	public void run() {
		InputStream inStream = null;
		RandomAccessFile outStream = null;
		Timer timer = null;
		try {
			running = true;
			// 定义链接
			URL url = new URL(this.url);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// 下载设置
			connection.setRequestProperty("RANGE", "bytes=" + position + "-");
			// 连接服务器
			connection.connect();
			// 最大长度
			totalLength = connection.getContentLength();
			inStream = connection.getInputStream();
			// A server that ignores the range sends the whole file, which is then written from the start.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				position = 0;
			}
			File file = new File(filePath);
			File f = file.getParentFile();
			// 检查路径
			if (f != null && !f.exists()) {
				f.mkdirs();
			}
			// 检查文件
			if (!file.exists()) {
				file.createNewFile();
			}
			outStream = new RandomAccessFile(file, "rw");
			// 定位
			outStream.seek(position);
			int length = 0;
			progress = 0;
			byte[] bytes = new byte[1024];
			lastTickTime = System.currentTimeMillis();
			// Turns the remaining length into the full file size, e.g. 1000 remaining from
			// position 500 gives 1500.
			totalLength += position;
			if (listener != null) {
				progress = (int) (1.0 * position / totalLength * 100);
				listener.onStart(taskId, 0, progress, position, totalLength);
			}
			// 进度监控
			timer = new Timer();
			timer.schedule(progressTask, 0, intervalMillis);
			// The buffer is 1024 bytes; the flags are checked only after each chunk is written, so
			// a stop takes effect on the next read. A failed write ends the loop, and position
			// stays at the bytes written so far.
			while ((length = inStream.read(bytes)) > 0) {
				bytesSinceLastTick += length;
				try {
					outStream.write(bytes, 0, length);
				} catch (IOException e) {
					if (this.listener != null) {
						listener.onWriteError(taskId);
					}
					break;
				}
				position += length;
				if (paused || stopped || aborted || cancelled) {
					break;
				}
			}

			// 读到流末尾才算下载完成
			if (length <= 0) {
				running = false;
				if (listener != null && totalLength > 0) {
					listener.onComplete(taskId, totalLength);
				}
			}
		} catch (Exception e) {
			if (listener != null) {
				listener.onFail(taskId, 0, progress, position, totalLength, e);
			}
		} finally {
			release(timer, inStream, outStream);
		}
	}

	/**
	 * 取消下载任务
	 **/
	public void cancel() {
		// Has no effect unless the task is running, so cancelling before run starts does nothing.
		if (running) {
			this.running = false;
			this.cancelled = true;
		}
	}

	// 暂停
	public void pause() {
		if (running) {
			running = false;
			paused = true;
		}
	}

	// 强制停止
	public void stop() {
		running = false;
		stopped = true;
	}

	// 强制终止
	public void abort() {
		running = false;
		aborted = true;
	}

	// 释放
	public void release(Timer timer, InputStream inputStream, RandomAccessFile outputStream) {
		// Reports stop, pause and abort in that order for every flag set; cancel has no callback
		// of its own.
		running = false;
		if (stopped && listener != null)
			listener.onStop(taskId);
		if (paused && listener != null)
			listener.onPause(taskId);
		if (aborted && listener != null)
			listener.onAbort(taskId);
		if (timer != null) {
			timer.cancel();
		}
		// A TimerTask cannot be scheduled again once cancelled, so this task object cannot run a
		// second time.
		if (progressTask != null) {
			progressTask.cancel();
		}
		if (timer != null) {
			timer.cancel();
		}
		try {
			if (inputStream != null)
				inputStream.close();
			if (outputStream != null)
				outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
