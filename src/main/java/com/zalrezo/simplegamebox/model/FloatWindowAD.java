/*
 * ORMLite row that holds only the app ID of a floating-window ad game, which is also its primary
 * key.
 */
package com.zalrezo.simplegamebox.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * 悬浮框广告的游戏，以游戏的 appId 为主键。
 */
public class FloatWindowAD {
	@DatabaseField(id = true)
	String appId;

	public String getAppId() {
		return appId;
	}
}
