/*
 * Orders app entries by one of three sort modes fixed at construction. Mode 1 sorts by total
 * downloads, highest first, mode 0 by name, and mode 2 by update time, newest first. In modes 1
 * and 2, equal counts or times fall back to name order.
 */
package com.zalrezo.simplegamebox.fragment;

import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.Comparator;

class AppSortComparator implements Comparator<AppInfo> {
		public AppSortComparator(int sortType) {
			this.sortType = sortType;
		}

		private int sortType;
		@Override
		public int compare(AppInfo lhs, AppInfo rhs) {
			int ret = 1;
			switch (sortType) {
			case 1:
				if(lhs.getTotalDownloadCount() == rhs.getTotalDownloadCount()) {
					ret = lhs.getAppName().compareTo(rhs.getAppName());
				} else {
					ret = lhs.getTotalDownloadCount() >= rhs.getTotalDownloadCount() ? -1 : 1;
				}
				
				break;
			case 0:
				ret = lhs.getAppName().compareTo(rhs.getAppName());
				break;
			case 2:
				if(lhs.getUpdateTime().getTime() == rhs.getUpdateTime().getTime()) {
					ret = lhs.getAppName().compareTo(rhs.getAppName());
				} else {
					ret = lhs.getUpdateTime().getTime() >= rhs.getUpdateTime().getTime() ? -1 : 1;
				}
				break;
			default:
				// Any mode other than 0, 1 or 2 treats every pair as equal, so the sort applies no
				// ordering.
				ret = 0;
				break;
			}

			return ret;
		}
	}
