/*
 * ORMLite row for an installed app, keyed by package name, with its title and version code; only
 * setters are present.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * 本机已安装的应用，以包名为主键，安装时保存、卸载时按包名删除。
 */
public class LocalAppInfo {
	@DatabaseField(id = true)
	String packageName;
	@DatabaseField
	String title;
	@DatabaseField
	int versionCode;

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
