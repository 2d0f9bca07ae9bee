/*
 * Describes one app both as a JSON record read by Jackson and as a table row stored by ORMLite.
 * Fields with @JsonProperty take server data, fields with @DatabaseField are persisted, and
 * several carry only one annotation or neither. appID is the primary key and, through equals and
 * hashCode, the object's whole identity, so collections match two instances by appID alone. Fields
 * without annotations, such as the download info, file path, icon drawable and checked flag, are
 * not stored in the table. The int overloads marked @JsonSetter turn second-based timestamps into
 * Date values.
 */
package com.zalrezo.simplegamebox.model;

import android.graphics.drawable.Drawable;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.annotate.JsonSetter;

@SuppressWarnings("serial")
public class AppInfo implements Serializable {
	/**
	 * Category stored in the type column; the list loader tags each newly added app WANJIABIBEI.
	 */
	public enum TypeStatus {
		MOBILE, PC, WANJIABIBEI
	}

	/**
	 * The constant names are lowercase, so JSON and stored values must read tool or game exactly
	 * to map onto them.
	 */
	public enum AppType {
		tool, game;
	}

	/**
	 * Primary key, and the only field that equals and hashCode look at.
	 */
	@DatabaseField(id = true)
	@JsonProperty
	protected String appID;

	@DatabaseField
	@JsonProperty
	protected boolean appHasvirus;
	@DatabaseField
	@JsonProperty
	protected int appInnerVersion;

	@DatabaseField
	@JsonProperty
	protected int totalDownloadCount;

	@DatabaseField
	@JsonProperty
	protected String appVersion;
	@DatabaseField
	@JsonProperty
	protected int appVersionCode;
	protected String oldAppVersion;

	@DatabaseField
	@JsonProperty
	protected String appName;
	@DatabaseField
	@JsonProperty
	protected String adID;
	@DatabaseField
	@JsonProperty
	protected String appSize;
	@DatabaseField
	@JsonProperty
	protected String apkUrl;
	@DatabaseField
	@JsonProperty
	protected Date creation;
	@DatabaseField
	@JsonProperty
	protected String description;
	@JsonProperty
	@DatabaseField
	protected String iconUrl;
	@JsonProperty
	@DatabaseField
	protected boolean appHasAD;
	@JsonProperty
	@DatabaseField
	protected int likeCount;
	@JsonProperty
	@DatabaseField
	protected int dislikeCount;
	/**
	 * Unique column: storing a second row with the same package name but another appID breaks the
	 * constraint.
	 */
	@JsonProperty
	@DatabaseField(unique = true)
	protected String packageName;
	@JsonProperty
	@DatabaseField
	protected AppType appType;
	/**
	 * The whole list goes into a single column through JsonPersister.
	 */
	@JsonProperty
	@DatabaseField(persisterClass = JsonPersister.class)
	protected List<String> appScreenPics;
	@JsonProperty
	@DatabaseField
	protected String appSummary;
	/**
	 * Read from JSON but not stored, unlike appSummary above it.
	 */
	@JsonProperty
	protected String summary;
	@JsonProperty
	@DatabaseField
	protected Date updateTime;

	/**
	 * transient keeps the drawable out of Java serialization of this Serializable class.
	 */
	protected transient Drawable iconDrawable;
	protected boolean checked;

	public int getAppInnerVersion() {
		return appInnerVersion;
	}

	public void setAppInnerVersion(int appInnerVersion) {
		this.appInnerVersion = appInnerVersion;
	}

	/**
	 * Stored but not marked for JSON, so callers set it after parsing, as the list loader does.
	 */
	@DatabaseField
	protected TypeStatus type;

	private DownloadInfo downloadingInfo;
	private String installedVersionName;
	private String filePath;

	public TypeStatus getType() {
		return type;
	}

	public void setType(TypeStatus type) {
		this.type = type;
	}

	public DownloadInfo getDownloadingInfo() {
		return downloadingInfo;
	}

	public void setDownloadingInfo(DownloadInfo downloadingInfo) {
		this.downloadingInfo = downloadingInfo;
	}

	public String getInstalledVersionName() {
		return installedVersionName;
	}

	public void setInstalledVersionName(String installedVersionName) {
		this.installedVersionName = installedVersionName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	AppToolConfiguration configuration;

	public AppToolConfiguration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(AppToolConfiguration configuration) {
		this.configuration = configuration;
	}

	// getter and setters
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getAppVersionCode() {
		return appVersionCode;
	}

	public void setAppVersionCode(int appVersionCode) {
		this.appVersionCode = appVersionCode;
	}

	public String getOldAppVersion() {
		return oldAppVersion;
	}

	public void setOldAppVersion(String oldAppVersion) {
		this.oldAppVersion = oldAppVersion;
	}

	public boolean isAppHasAD() {
		return appHasAD;
	}

	public void setAppHasAD(boolean appHasAD) {
		this.appHasAD = appHasAD;
	}

	public Drawable getIconDrawable() {
		return iconDrawable;
	}

	public void setIconDrawable(Drawable icon) {
		iconDrawable = icon;
	}

	public boolean isAppHasvirus() {
		return appHasvirus;
	}

	public void setAppHasvirus(boolean appHasvirus) {
		this.appHasvirus = appHasvirus;
	}

	public AppType getAppType() {
		return appType;
	}

	public void setAppType(AppType appType) {
		this.appType = appType;
	}

	public String getAdID() {
		return adID;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	public List<String> getAppScreenPics() {
		return appScreenPics;
	}

	public void setAppScreenPics(List<String> appScreenPics) {
		this.appScreenPics = appScreenPics;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getAppSummary() {
		return appSummary;
	}

	public void setAppSummary(String appSummary) {
		this.appSummary = appSummary;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public Date getCreation() {
		return creation;
	}

	public void setCreation(Date creation) {
		this.creation = creation;
	}

	@JsonSetter
	public void setCreation(int seconds) {
		this.creation = new Date((long) seconds * 1000L);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getDislikeCount() {
		return dislikeCount;
	}

	public void setDislikeCount(int dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	@JsonSetter
	public void setUpdateTime(int seconds) {
		this.updateTime = new Date((long) seconds * 1000L);
	}

	public int getTotalDownloadCount() {
		return totalDownloadCount;
	}

	public void setTotalDownloadCount(int totalDownloadCount) {
		this.totalDownloadCount = totalDownloadCount;
	}

	/**
	 * Two instances with the same non-null appID are equal whatever their other fields hold; the
	 * list loader's addedApps.add relies on this to drop an app that is already shown.
	 */
	@Override
	public boolean equals(Object o) {
		// Without an appID an object equals only itself.
		if (!(o instanceof AppInfo)) {
			return false;
		}
		AppInfo other = (AppInfo) o;
		return appID == null ? this == other : appID.equals(other.getAppID());
	}

	/**
	 * Hashes appID alone to match equals; every instance without an appID hashes to 0, which is
	 * allowed since such instances equal only themselves.
	 */
	@Override
	public int hashCode() {
		return appID != null ? appID.hashCode() : 0;
	}

}
