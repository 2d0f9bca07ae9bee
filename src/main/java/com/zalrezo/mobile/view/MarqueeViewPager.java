/*
 * Variant of MarqueeView that carries its own PagerAdapter field, whose pages map onto bannerViews
 * by modulo, as MarqueeViewPagerAdapter does. getCount reads the inherited pageCount on each call
 * rather than a stored copy.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图片滚动控件,只提供简单的封装并没有跟数据搅合在一起,数据依旧需要自己进行定义
 */
public class MarqueeViewPager extends MarqueeView {
    protected PagerAdapter adapter = new PagerAdapter() {
	
	@Override
	public int getCount() {
	    return pageCount;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
	    return view == object;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
	    ((ViewPager) container).removeView(bannerViews[position % bannerViews.length]);
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
	    if (bannerViews == null) {
		return null;
	    }
	    
	    // A view left on an earlier position is detached before being re-added, since a View may
	    // have only one parent.
	    if (bannerViews[position % bannerViews.length].getParent() != null) {
		((ViewPager) container).removeView(bannerViews[position % bannerViews.length]);
	    }
	    ((ViewPager) container).addView(bannerViews[position % bannerViews.length], 0);
	    return bannerViews[position % bannerViews.length];
	}
    };
    
    public MarqueeViewPager(Context context) {
	this(context, null);
    }
    
    public MarqueeViewPager(Context context, AttributeSet attrs) {
	this(context, attrs, -1);
    }
    
    public MarqueeViewPager(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }
}
