/*
 * Grid adapter that shows the name and remote icon of each AppInfo in the items list. setItems
 * swaps the list and refreshes the grid.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.mobile.view.MarqueeText;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

public class HotAppGridAdapter extends BasicAdapter<AppInfo> {
	public HotAppGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuses a recycled cell when the grid supplies one, but looks up its child views again on
		// every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.view_hot_app_grid_item, null);
		}
		AppInfo app = items.get(position);
		StaticBannerView banner = (StaticBannerView) convertView
				.findViewById(R.id.dgv_banner);
		MarqueeText name = (MarqueeText) convertView
				.findViewById(R.id.dgv_app_name);
		name.setText(app.getAppName());
		name.requestFocus();
		DownloadHelper.setBannerUrl(context, banner, app.getIconUrl());

		return convertView;
	}

	/**
	 * Replaces the list reference rather than copying it, then notifies the grid so the visible
	 * cells are rebuilt.
	 */
	public void setItems(List<AppInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
