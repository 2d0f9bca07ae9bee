/*
 * One keyword or banner item made of an id, display text, a banner type and a link target, all
 * strings behind plain accessors. WindVaneList holds these as its keywords list.
 */
package com.zalrezo.simplegamebox.model;

public class WindVaneInfo {

    protected String adID; //广告内容ID
    protected String text; //广告内容文字
    /**
     * Free-form strings; nothing here checks bannerType against a set of values or bannerHref for
     * a valid address.
     */
    protected String bannerType;
    protected String bannerHref;

    public String getAdID() {
		return adID;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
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
