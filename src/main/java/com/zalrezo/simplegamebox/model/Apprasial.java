/*
 * One app comment as read by Jackson, with its ID, the app's ID, the author, the text, a likeOrNot
 * flag and the posting date. Only the date needs conversion, since the JSON gives it as a number
 * of seconds.
 */
package com.zalrezo.simplegamebox.model;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.annotate.JsonSetter;

public class Apprasial {
	@JsonProperty
	String appID;
	@JsonProperty
	Date date;
	@JsonProperty
	String appraisalContent;
	@JsonProperty
	boolean likeOrNot;
	@JsonProperty
	String appraisalUser;
	@JsonProperty
	String appraisalID;
	
	

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public Date getDate() {
		return date;
	}

	@JsonSetter
	public void setDate(int seconds) {
		this.date = new Date((long) seconds * 1000L);
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getAppraisalContent() {
		return appraisalContent;
	}

	public void setAppraisalContent(String appraisalContent) {
		this.appraisalContent = appraisalContent;
	}

	public boolean isLikeOrNot() {
		return likeOrNot;
	}

	public void setLikeOrNot(boolean likeOrNot) {
		this.likeOrNot = likeOrNot;
	}

	public String getAppraisalUser() {
		return appraisalUser;
	}

	public void setAppraisalUser(String appraisalUser) {
		this.appraisalUser = appraisalUser;
	}

	public String getAppraisalID() {
		return appraisalID;
	}

	public void setAppraisalID(String appraisalID) {
		this.appraisalID = appraisalID;
	}

}
