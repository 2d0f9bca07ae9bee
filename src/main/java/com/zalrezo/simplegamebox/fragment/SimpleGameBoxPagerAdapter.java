/*
 * Serves a fixed list of fragments to a ViewPager by position; returning POSITION_NONE from
 * getItemPosition makes every page be recreated whenever notifyDataSetChanged is called.
 */
package com.zalrezo.simplegamebox.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class SimpleGameBoxPagerAdapter extends FragmentStatePagerAdapter{

	private List<SimpleGameBoxBaseFragment> fragments;
	
	public SimpleGameBoxPagerAdapter(FragmentManager fm, List<SimpleGameBoxBaseFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	public int getCount() {
		return this.fragments.size();
	}

	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}
	public int getItemPosition(Object object) {
	    return POSITION_NONE;
	}
}
