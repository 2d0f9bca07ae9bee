/*
 * ORMLite row of settings for one app, keyed by appID: a nullable startup flag and a list of
 * strings stored as JSON in one column.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class AppToolConfiguration {
	@DatabaseField(id = true)
	String appID;
	/**
	 * Boxed Boolean, so isShowOnAppStartup returns null when the flag was never set, and unboxing
	 * that into a boolean throws NullPointerException.
	 */
	@DatabaseField
	Boolean showOnAppStartup;
	@DatabaseField(persisterClass = JsonPersister.class)
	List<String> customizedToolList;

	public Boolean isShowOnAppStartup() {
		return showOnAppStartup;
	}

	public void setShowOnAppStartup(Boolean showOnAppStartup) {
		this.showOnAppStartup = showOnAppStartup;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public List<String> getCustomizedToolList() {
		return customizedToolList;
	}

	public void setCustomizedToolList(List<String> customizedToolList) {
		this.customizedToolList = customizedToolList;
	}

}
