package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.List;
import java.util.Map;

/**
 * 展示功能图标和标题的列表适配器。
 */
public class IconTitleAdapter extends BasicAdapter<AppInfo> {
	/**
	 * Rows come from iconTitleItems, not the inherited AppInfo list, so getCount and getView ignore the
	 * base items.
	 */
	private Context inflateContext;
	private List<Map<String, Object>> iconTitleItems;

	public IconTitleAdapter(Context context, List<Map<String, Object>> iconTitleItems) {
		super(context);
		this.inflateContext = context;
		this.iconTitleItems = iconTitleItems;
	}

	@Override
	public int getCount() {
		// iconTitleItems must not be null.
		return iconTitleItems.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final IconTitleHolder holder;
		if (convertView == null) {
			holder = new IconTitleHolder(this);
			convertView = LayoutInflater.from(inflateContext).inflate(R.layout.icon_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.icon_title);
			// The holder is stored as the view tag so recycled views skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (IconTitleHolder) convertView.getTag();
		}
		// With no icon, the background is cleared, so a recycled view shows no earlier icon.
		if (iconTitleItems.get(position).get("icon") != null) {
			// The icon value must be an Integer drawable resource ID.
			holder.iconView.setBackgroundResource((Integer) iconTitleItems.get(position).get("icon"));
			holder.titleView.setText((String) iconTitleItems.get(position).get("title"));
		} else {
			holder.iconView.setBackgroundResource(0);
			holder.titleView.setText((String) iconTitleItems.get(position).get("title"));
		}
		return convertView;
	}
}
