/*
 * Caches one IconTitleAdapter row's icon and title views, plus the owning adapter.
 */
package com.zalrezo.simplegamebox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class IconTitleHolder {
	final IconTitleAdapter owner;
	ImageView iconView;
	TextView titleView;

	public IconTitleHolder(IconTitleAdapter owner) {
		this.owner = owner;
	}
}
