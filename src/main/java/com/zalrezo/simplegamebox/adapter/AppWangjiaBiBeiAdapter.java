/*
 * Shows a plain, read-only list of apps: each row has the icon, the name, the summary, and a line
 * that joins the install count, a resource string and the app size. Rows reuse the download list's
 * layout but carry no download state and no click handling.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * One row per item in items.
 */
public class AppWangjiaBiBeiAdapter extends BasicAdapter<AppInfo> {

	public AppWangjiaBiBeiAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	/**
	 * A new row is inflated on every call. Only some of the layout's views are filled; the rest
	 * keep their values from the layout file.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = LayoutInflater.from(this.context).inflate(
				R.layout.app_list_item, null);
		StaticBannerView appIcon = (StaticBannerView) rowView
				.findViewById(R.id.app_icon);
		TextView appName = (TextView) rowView.findViewById(R.id.app_name);
		TextView appsize = (TextView) rowView.findViewById(R.id.speed_text);
		TextView newVersion = (TextView) rowView
				.findViewById(R.id.new_version);
		TextView versionCode = (TextView) rowView
				.findViewById(R.id.version_code);
		AppInfo info = this.items.get(position);
		appName.setText(info.getAppName());
		// The count, the peopleinstall string and the size are joined with nothing between them.
		// For a count of 120 and a size of "15M", the text is "120", then the resource text, then
		// "15M".
		appsize.setText(info.getTotalDownloadCount() + SimpleGameBoxApplication.getAppContext().getString(R.string.peopleinstall)
				+ info.getAppSize());
		versionCode.setText(info.getAppSummary());
		DownloadHelper.loadBannerIcon(this.context, appIcon,
				info.getIconUrl());
		return rowView;
	}

}
