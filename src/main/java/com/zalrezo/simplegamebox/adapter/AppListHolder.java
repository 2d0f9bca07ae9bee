package com.zalrezo.simplegamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * Fields stay null until the owning adapter fills them from an inflated row.
 */
class AppListHolder {
	final AppListAdapter appListAdapter;
	View rootView;
	AppInfo appInfo;
	StaticBannerView banner;
	TextView nameText;
	TextView versionText;
	TextView newVersionText;
	TextView oldVersionText;

	LinearLayout buttonLayout;

	TextView statusText;
	LinearLayout progressLayout;
	ProgressBar progressBar;
	TextView speedText;
	TextView sizeText;

	AppListHolder(AppListAdapter appListAdapter){
		this.appListAdapter = appListAdapter;
		// progressLayout and rootView are not reset here and keep their default null.
		appInfo=null;
		banner=null;
		nameText=null;
		versionText=null;
		newVersionText=null;
		oldVersionText=null;
		buttonLayout=null;
		statusText=null;
		speedText=null;
		progressBar=null;
		sizeText=null;
	}
}
