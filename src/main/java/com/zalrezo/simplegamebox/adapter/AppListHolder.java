/*
 * Bundles the widgets and AppInfo of one app list row with the AppListAdapter passed in at
 * construction. Every field is package-visible, so code in this package fills it in and reads it
 * directly.
 */
package com.zalrezo.simplegamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.model.AppInfo;

class AppListHolder {
	final AppListAdapter appListAdapter;
	View rootView;
	AppInfo appInfo;
	StaticBannerView banner;
	TextView nameText;
	TextView actionButton;
	TextView summaryText;
	TextView messageText;

	LinearLayout progressLayout;

	TextView installCountText;
	LinearLayout infoLayout;
	ProgressBar progressBar;
	TextView appSizeText;
	TextView sizeText;

	/**
	 * Only the adapter reference is set here. Each view field must be assigned before the holder
	 * is read.
	 */
	AppListHolder(AppListAdapter appListAdapter){
		this.appListAdapter = appListAdapter;
		// infoLayout and rootView are not reset here and keep their default null.
		appInfo=null;
		banner=null;
		nameText=null;
		actionButton=null;
		summaryText=null;
		messageText=null;
		progressLayout=null;
		installCountText=null;
		appSizeText=null;
		progressBar=null;
		sizeText=null;
	}
}
