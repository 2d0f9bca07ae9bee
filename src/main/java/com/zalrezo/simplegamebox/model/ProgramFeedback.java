/*
 * Feedback payload of three strings: ins, uname and appID. Each is marked for Jackson and maps to
 * a JSON key of the same name. None is checked for null or empty here.
 */
package com.zalrezo.simplegamebox.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProgramFeedback {
    @JsonProperty
    String ins;

    @JsonProperty
    String uname;
    
    @JsonProperty
    String appID;
    
	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getIns() {
		return ins;
	}

	public void setIns(String ins) {
		this.ins = ins;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}
}
