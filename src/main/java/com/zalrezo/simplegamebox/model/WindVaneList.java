/*
 * Pairs a BannerSet with a list of WindVaneInfo keyword entries. Both fields are package-private,
 * so code in this package can reach them without the accessors, and both are null until set.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

public class WindVaneList {

	BannerSet banners; //风向标  品专产品和广告
	
	List<WindVaneInfo> keywords; //最新  热门  游戏 搜索的词

	public BannerSet getBanners() {
		return banners;
	}

	public void setBanners(BannerSet banners) {
		this.banners = banners;
	}

	public List<WindVaneInfo> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<WindVaneInfo> keywords) {
		this.keywords = keywords;
	}
	
	
}
