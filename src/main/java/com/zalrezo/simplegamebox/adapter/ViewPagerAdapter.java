/*
 * Serves a list of prebuilt page views to a ViewPager. instantiateItem adds the page to the
 * container and returns the view itself as the page key, isViewFromObject matches that key by
 * identity, and destroyItem removes the page again.
 */
package com.zalrezo.simplegamebox.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	// 界面列表
	private List<View> pages;

	public ViewPagerAdapter(List<View> pages) {
		this.pages = pages;
	}

	// 销毁position位置的界面
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	// 实例化position位置的界面
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public int getCount() {
		// A null page list yields zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
