package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * 可移动位置的应用列表
 */
public class MoveAppLocationListAdapter extends BasicAdapter<AppInfo> {

	public MoveAppLocationListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tool_move2sd_item, null);
		}
		((TextView) convertView.findViewById(R.id.installed_name_tv)).setText(items.get(position).getAppName());
		return convertView;
	}
}
