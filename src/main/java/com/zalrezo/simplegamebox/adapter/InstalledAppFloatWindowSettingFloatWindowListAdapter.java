/*
 * List adapter for installed apps in which each row shows an icon, a name and a checkbox bound to
 * the app configuration's showOnAppStartup flag. Tapping anywhere on the row toggles the checkbox,
 * and the checkbox listener writes the new value into the in-memory configuration and logs it.
 * Unlike InstalledAppFloatWindowSettingListAdapter, it does not persist the change.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.mobile.util.LogUtil;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

public class InstalledAppFloatWindowSettingFloatWindowListAdapter extends
		BasicAdapter<AppInfo> {

	public InstalledAppFloatWindowSettingFloatWindowListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call and ignores convertView, so each row's tags and
		// listeners are attached to a fresh view.
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_installed_app_float_window_setting, null);
		StaticBannerView banner = (StaticBannerView) view
				.findViewById(R.id.view_ifws_app_logo);
		TextView tv = (TextView) view.findViewById(R.id.view_ifws_app_name);
		RelativeLayout listPanel = (RelativeLayout) view
				.findViewById(R.id.view_ifws_list_panel);
		CheckBox check = (CheckBox) view.findViewById(R.id.view_ifws_my_app);

		AppInfo appInfo = items.get(position);
		PackageInfo info = null;
		// Prefers the icon of the installed package; if the package is not found, it falls back to
		// loading the icon from the AppInfo URL.
		try {
			info = context.getPackageManager().getPackageInfo(
					appInfo.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (info != null) {
			banner.setImageDrawable(info.applicationInfo
					.loadIcon(context.getPackageManager()));
		} else {
			DownloadHelper.setBannerUrl(context, banner, appInfo.getIconUrl());
		}
		tv.setText(appInfo.getAppName());
		Boolean showOnAppStartup = appInfo.getConfiguration()
				.isShowOnAppStartup();
		// A configuration that has never set the flag (null) is shown as checked.
		check.setChecked(null == showOnAppStartup ? true : showOnAppStartup);
		// Attached after setChecked, so setting the initial state on a fresh view does not trigger
		// a write.
		check.setOnCheckedChangeListener(checkListener);
		check.setTag(appInfo);

		listPanel.setOnClickListener(itemClickListener);
		// Chains the tags: the row holds its checkbox, and the checkbox holds its AppInfo. A row
		// click therefore reaches the model through the checkbox.
		listPanel.setTag(check);

		return view;
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			CheckBox ck = (CheckBox) v.getTag();
			// toggle() fires checkListener, so the log line below already shows the updated flag.
			ck.toggle();
			AppInfo appInfo = (AppInfo) ck.getTag();
			LogUtil.d("itemClickListener " + appInfo.getAppName() + " "
					+ appInfo.getConfiguration().isShowOnAppStartup());
		}
	};

	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			AppInfo appInfo = (AppInfo) buttonView.getTag();
			appInfo.getConfiguration().setShowOnAppStartup(isChecked);
			LogUtil.d("checkListener " + appInfo.getAppName()
					+ " " + appInfo.getConfiguration().isShowOnAppStartup());
		}
	};

}
