/*
 * ViewPager that reports any nested ViewPager child as scrollable, so horizontal drags over an
 * inner pager go to that pager instead of paging this one.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/***
 * 
 * 专门屏蔽滑动事件
 * 
 */
public class CommonViewPager extends ViewPager {

	public CommonViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v != this && v instanceof ViewPager) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

}
