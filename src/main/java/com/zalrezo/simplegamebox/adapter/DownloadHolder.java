package com.zalrezo.simplegamebox.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.model.DownloadInfo;

/**
 * 下载列表的一行：DownloadingAppListAdapter.bindItem 填入的视图和它的下载信息
 */
class DownloadHolder {
	final DownloadingAppListAdapter adapter;
	DownloadInfo info;
	View itemView;
	TextView titleView;
	StaticBannerView iconView;
	TextView progressTextView;
	CheckBox checkBox;
	TextView waitingTextView;
	ProgressBar progressBar;
	Button actionButton;

	DownloadHolder(DownloadingAppListAdapter adapter) {
		this.adapter = adapter;
	}
}
