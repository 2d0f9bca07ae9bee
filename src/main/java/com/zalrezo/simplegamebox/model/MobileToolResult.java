/*
 * Groups a BannerSet, a list of AppInfo tools and a record count into one result, exposed through
 * plain accessors.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

public class MobileToolResult {

    BannerSet banners;
    List<AppInfo> tools;
    /**
     * Stored separately from tools, so nothing keeps it equal to the list size; it is 0 until set.
     */
    int recordCount;

	public BannerSet getBanners() {
		return banners;
	}

	public void setBanners(BannerSet banners) {
		this.banners = banners;
	}

	public List<AppInfo> getTools() {
		return tools;
	}

	public void setTools(List<AppInfo> tools) {
		this.tools = tools;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
    
    

}
