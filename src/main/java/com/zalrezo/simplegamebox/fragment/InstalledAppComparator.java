/*
 * Orders installed apps by one of three modes: 1 by update time ascending, 2 by name and 3 by
 * size. Name and size comparison is delegated to the owning fragment.
 */
package com.zalrezo.simplegamebox.fragment;

import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.Comparator;

class InstalledAppComparator implements Comparator<AppInfo> {
	private int sortType;
	final InstalledListFragment installedListFragment;
	public InstalledAppComparator(InstalledListFragment installedListFragment,int sortType) {
		this.installedListFragment = installedListFragment;
		this.sortType = sortType;
	}

	@Override
	public int compare(AppInfo lhs, AppInfo rhs) {
		int result = -1;
		switch (sortType) {
		case 1:
			result = lhs.getUpdateTime().compareTo(rhs.getUpdateTime());
			break;
		case 2:
			result = installedListFragment.compareAppNames(lhs, rhs);
			break;
		case 3:
			// If either size is missing, the pair compares as -1.
			if (lhs.getAppSize() == null || rhs.getAppSize() == null) {
				break;
			}
			result = installedListFragment.compareAppSizes(lhs, rhs);
			break;
		default:
			result = 0;
			break;
		}

		return result;
	}
}
