/*
 * Jackson envelope whose tool property carries a single AppInfo, read out through getTool.
 */
package com.zalrezo.simplegamebox.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class AppInfoWrapper implements Serializable {
	@JsonProperty
	AppInfo tool;

	public AppInfo getTool() {
		return tool;
	}

	public void setTool(AppInfo tool) {
		this.tool = tool;
	}

}
