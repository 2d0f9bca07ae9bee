package com.zalrezo.simplegamebox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * 可更新列表的一行
 */
public class UpdateAppHolder {
	final UpdateAppAdapter owner;
	AppInfo appInfo;
	View rootView;
	StaticBannerView banner;
	TextView nameText;
	TextView statusText;
	LinearLayout progressLayout;
	ProgressBar progressBar;
	TextView speedText;
	TextView oldVersionText;
	TextView newVersionText;
	LinearLayout buttonLayout;
	Button updateButton;

	public UpdateAppHolder(UpdateAppAdapter owner) {
		this.owner = owner;
	}
}
