package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * List adapter for choosing apps; each row shows an icon, a name and a checkbox that mirrors
 * AppInfo.isChecked().
 */
public class CustomizedAppToolListAdapter extends BasicAdapter<AppInfo>{

	public CustomizedAppToolListAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Static, so the value is shared by every instance of this adapter; nothing in this class
	 * reads or writes it.
	 */
	public static int checkedCount = 0;
	
	/**
	 * Writes checkbox changes back into the AppInfo stored in the button's tag.
	 * One listener is shared by all rows; it finds its AppInfo through the checkbox tag rather
	 * than by position.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked)
		{
			// The tag is always an AppInfo, set by getView.
			AppInfo info = (AppInfo)button.getTag();
			info.setChecked(button.isChecked());
		}
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every view below is rebound on each call, never only on first
			// inflate.
			convertView = LayoutInflater.from(context).inflate(R.layout.customize_app_item, null);
		}
		StaticBannerView bannerView = (StaticBannerView)convertView.findViewById(R.id.iv_customize_app_icon);
		TextView appNameTextView = (TextView)convertView.findViewById(R.id.tv_customize_app_name);
		CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.cb_lock);
		
		AppInfo info = items.get(position);
		appNameTextView.setText(info.getAppName());
		
		PackageInfo pi = null;
		try {
			// An installed package supplies its own icon; a NameNotFoundException only means it is
			// not installed, and the URL icon is used instead.
			pi = context.getPackageManager().getPackageInfo(info.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if(pi != null){
			bannerView.setImageDrawable(pi.applicationInfo.loadIcon(context.getPackageManager()));
		}else{
			DownloadHelper.setBannerUrl(context, bannerView, info.getIconUrl());
		}
		
		// The tag must be set before setChecked, because a recycled box still holds the old
		// listener, which would write the new state into the tagged AppInfo.
		checkBox.setTag(info);
		checkBox.setChecked(info.isChecked());
		checkBox.setOnCheckedChangeListener(checkListener);

		View item = (View) convertView.findViewById(R.id.app_layout);
		// Tapping anywhere on the row toggles the box, which fires checkListener just as a direct
		// tap would.
		// Row click handler; toggles the checkbox it was created with.
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				// toggle() goes through setChecked, so the shared check listener updates the model.
				checkBox.toggle();
			}
		});

		return convertView;
	}
}
