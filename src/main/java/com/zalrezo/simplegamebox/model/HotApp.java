/*
 * Holds the hots list of AppInfo entries. getHots returns the stored list itself and is null until
 * set.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

public class HotApp {

	private List<AppInfo> hots;

	public List<AppInfo> getHots() {
		return hots;
	}

	public void setHots(List<AppInfo> hots) {
		this.hots = hots;
	}
}
