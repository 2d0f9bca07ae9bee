/*
 * Turns MarqueeView into an endlessly looping banner: the URL list is padded to at least four
 * entries, the adapter reports Integer.MAX_VALUE pages and the pager starts near position 100000
 * so it can be scrolled in either direction. cachePaths is not set here.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持加载循环滚动的图片
 */
public class MarqueeLoopView extends MarqueeView {

	public MarqueeLoopView(Context context) {
		this(context, null);
	}

	public MarqueeLoopView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public MarqueeLoopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	/**
	 * 设置图片路径数据
	 * 
	 * @param bannerUrlList
	 *            images
	 */
	public void setBannerUrlList(List<String> bannerUrlList) {
		if (bannerUrlList != null) {
			bannerUrls = new ArrayList<String>(bannerUrlList);
			// 不足4张时复制已有图片补齐
			if (bannerUrlList.size() < 4) {
				// Padding keeps the current page and its neighbours on both sides on different
				// ImageView objects, since one view can sit in only one page at a time.
				switch (bannerUrlList.size()) {
				// An empty list returns before any view or adapter is built, and the earlier pages
				// and pageCount stay.
				case 0:
					return;
				case 1:
					bannerUrls.add(bannerUrls.get(0));
					bannerUrls.add(bannerUrls.get(0));
					bannerUrls.add(bannerUrls.get(0));
					break;
				case 2:
					bannerUrls.add(bannerUrls.get(0));
					bannerUrls.add(bannerUrls.get(1));
					break;
				case 3:
					bannerUrls.add(bannerUrls.get(0));
					bannerUrls.add(bannerUrls.get(1));
					bannerUrls.add(bannerUrls.get(2));
					break;
				default:
					break;
				}
			}
			// pageCount is the unpadded size, so there is one indicator per real image while
			// bannerViews holds the padded list: for 2 URLs, 2 indicators and 4 views.
			pageCount = bannerUrlList.size();
			populateViews();
			pagerAdapter = new MarqueeViewPagerAdapter();
			pagerAdapter.setCount(Integer.MAX_VALUE);
			viewPager.setAdapter(pagerAdapter);
			// Rounded down to a multiple of pageCount so the first page shown is real index 0: for
			// 3 URLs, 100000 % 3 = 1 gives 99999, and 99999 % 6 = 3 selects the padded copy of URL
			// 0.
			int start = 100000 - 100000 % pageCount;
			viewPager.setCurrentItem(start);
		}
	}
}
