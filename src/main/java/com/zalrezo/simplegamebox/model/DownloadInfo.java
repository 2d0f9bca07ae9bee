/*
 * ORMLite entity for one download, keyed by appID. It records what to fetch (uri), where the file
 * goes (filePath), how far the download got (currentByte of totalByte) and its Status. It also
 * keeps the install start time and a flag that keeps it out of the download list. appName,
 * iconUrl, packageName and version have getters but no setters in this class.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * 下载信息，按 appID 存于 downloadinfo 表；status 以枚举名保存，DownloadInfoDao 的 SQL 按名比较。
 */
public class DownloadInfo {
	/**
	 * Because rows store the constant's name, renaming or removing a constant breaks rows already
	 * saved and the name comparisons in SQL.
	 */
	public enum Status {
		NONE, WAIT, DOWNLOADING, PAUSE, DISCONNECTION, COMPLETED, INSTALLING, OPEN, UPDATE, DOWNLOAD, WANJIABIBEI
	}

	/**
	 * Primary key, so the table holds at most one row per appID.
	 */
	@DatabaseField(id = true)
	protected String appID;
	@DatabaseField
	protected String appName;
	@DatabaseField
	protected String iconUrl;
	@DatabaseField
	protected String packageName;
	@DatabaseField
	protected String version;
	/**
	 * 下载地址
	 */
	@DatabaseField
	protected String uri;
	@DatabaseField
	protected String filePath;
	@DatabaseField
	protected long currentByte;
	@DatabaseField
	protected long totalByte;
	@DatabaseField
	protected Status status;
	/**
	 * 开始安装的时间（毫秒）
	 */
	@DatabaseField
	protected long installStartTimer;
	/**
	 * 不在下载管理界面显示
	 */
	@DatabaseField
	protected boolean noInDownloadView;

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getAppName() {
		return appName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public long getCurrentByte() {
		return currentByte;
	}

	public void setCurrentByte(long currentByte) {
		this.currentByte = currentByte;
	}

	public long getTotalByte() {
		return totalByte;
	}

	public void setTotalByte(long totalByte) {
		this.totalByte = totalByte;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public long getInstallStartTimer() {
		return installStartTimer;
	}

	public void setInstallStartTimer(long installStartTimer) {
		this.installStartTimer = installStartTimer;
	}

	public boolean isNoInDownloadView() {
		return noInDownloadView;
	}

	public void setNoInDownloadView(boolean noInDownloadView) {
		this.noInDownloadView = noInDownloadView;
	}
}
