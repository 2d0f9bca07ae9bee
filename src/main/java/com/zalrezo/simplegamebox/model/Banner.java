/*
 * Banner mapped by Jackson: an ad ID, a picture URL, a banner type and a link, each a plain string
 * with a getter and setter. The type and link are kept as raw strings, so this class does not
 * check their values.
 */
package com.zalrezo.simplegamebox.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class Banner {

	@JsonProperty
	String adID;
	@JsonProperty
	String picUrl;
	@JsonProperty
	String bannerType;
	@JsonProperty
	String bannerHref;

	public String getAdID() {
		return adID;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getBannerType() {
		return bannerType;
	}

	public void setBannerType(String bannerType) {
		this.bannerType = bannerType;
	}

	public String getBannerHref() {
		return bannerHref;
	}

	public void setBannerHref(String bannerHref) {
		this.bannerHref = bannerHref;
	}

}
