/*
 * Serializable record of one app, with its name, package, version, icon, size, source path, detail
 * link and a pinYin string. Only icon, pinYin and detailUrl have setters; the other fields have
 * getters only.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

public class BackupAppInfo implements Serializable {

	/**
	 * The fixed serialVersionUID keeps saved instances readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = -2052759055023269055L;
	private String name;
	private long apk_size;
	private String package_name;
	private String icon;
	private String pinYin;
	private String version_name;
	private String source_path;
	private String detailUrl;
	private int version_code;

	public long getApk_size() {
		return apk_size;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPinYin() {
		return pinYin;
	}

	public String getSource_path() {
		return source_path;
	}

	public int getVersion_code() {
		return version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPinYin(String pinYin) {
		this.pinYin = pinYin;
	}

}
