/*
 * List adapter for installed apps whose rows show an icon, a name and a checkbox for the
 * configuration's showOnAppStartup flag. Tapping the row toggles the checkbox. Each change updates
 * the in-memory configuration and saves it through AppToolConfigurationDao.insertOrUpdate.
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

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

public class InstalledAppFloatWindowSettingListAdapter extends
		BasicAdapter<AppInfo> {

	public InstalledAppFloatWindowSettingListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Always inflates a new row and ignores convertView.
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
		try {
			info = context.getPackageManager().getPackageInfo(
					appInfo.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Uses the installed package's icon when it is found, and otherwise loads the icon from
		// the AppInfo URL.
		if (info != null) {
			banner.setImageDrawable(info.applicationInfo
					.loadIcon(context.getPackageManager()));
		} else {
			DownloadHelper.setBannerUrl(context, banner, appInfo.getIconUrl());
		}
		tv.setText(appInfo.getAppName());
		Boolean showOnAppStartup = appInfo.getConfiguration()
				.isShowOnAppStartup();
		// A flag that was never set (null) is displayed as checked. The listener is attached
		// afterwards, so this initial state is not saved.
		check.setChecked(null == showOnAppStartup ? true : showOnAppStartup);
		check.setOnCheckedChangeListener(checkListener);
		check.setTag(appInfo);

		listPanel.setOnClickListener(itemClickListener);
		// The row is tagged with its checkbox, and the checkbox with its AppInfo, so a row click
		// toggles the checkbox and checkListener runs.
		listPanel.setTag(check);

		return view;
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			CheckBox ck = (CheckBox) v.getTag();
			ck.toggle();
			AppInfo appInfo = (AppInfo) ck.getTag();
		}
	};

	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			AppInfo appInfo = (AppInfo) buttonView.getTag();
			// Updates the model first, then inserts or updates the configuration record so the
			// choice survives beyond this list.
			appInfo.getConfiguration().setShowOnAppStartup(isChecked);
			AppToolConfigurationDao.getInstance().insertOrUpdate(
					appInfo.getConfiguration());
		}
	};

}
