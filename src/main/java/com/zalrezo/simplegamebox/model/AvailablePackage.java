/*
 * ORMLite row whose only column, the package name, is also its primary key, so each name is stored
 * at most once.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

public class AvailablePackage {
	@DatabaseField(id = true)
	String packageName;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
