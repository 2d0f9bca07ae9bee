/*
 * ORMLite row that holds only an app id, which is its primary key.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

public class AppUpdateInfo {

	@DatabaseField(id = true)
	protected String appId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
