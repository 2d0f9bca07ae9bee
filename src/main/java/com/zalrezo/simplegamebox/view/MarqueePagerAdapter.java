/*
 * Pager adapter over a fixed list of prebuilt page views, such as those produced by a PageBuilder.
 * getCount stores the list size in count, and instantiateItem and destroyItem use it to wrap
 * positions with modulo. For example, with 3 pages, position 4 maps to page 1.
 */
package com.zalrezo.simplegamebox.view;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class MarqueePagerAdapter extends PagerAdapter {
	final FloatWindowMarqueeView owner;
	int count = 0;
    List<View> pages;
	public MarqueePagerAdapter(FloatWindowMarqueeView owner, List pages){
		this.owner=owner;
		this.pages=pages;
	}

	@Override
	public int getCount() {
		// Refreshed on each call, so the wrap uses the size the pager last asked for.
		count = pages.size();
		return count;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// Pages are their own keys, since instantiateItem returns the view itself.
		return view == obj;
	}

	@Override
	public void destroyItem(View parent, int position, Object state) {
		((ViewPager) parent).removeView(pages.get(position % count));
	}

	@Override
	public Object instantiateItem(View parent, int position) {
		if (pages == null) {
			return null;
		}
		// A page still attached is removed first, because a view can have only one parent and
		// adding it again would throw.
		if(pages.get(position % count).getParent()!=null)
		{
			((ViewPager) parent).removeView(pages.get(position % count));
		}
		((ViewPager) parent).addView(pages.get(position % count), 0);
		return pages.get(position % count);
	}
}
