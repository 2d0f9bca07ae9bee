package com.zalrezo.simplegamebox.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已安装工具列表，勾选后可批量卸载
 */
public class InstalledAppListAdapter extends BasicAdapter<AppInfo> {
	List<String> packagesToUninstall = new ArrayList<String>();
	Map<String, CheckBox> checkBoxesByPackage = new HashMap<String, CheckBox>();
	ProgressDialog progressDialog;

	public InstalledAppListAdapter(Context context) {
		super(context);
	}

	public void setAppList(List<AppInfo> appList) {
		this.items = appList;
		notifyDataSetChanged();
	}

	/** 切换勾选状态，通知页面有无勾选：1 有勾选，2 没有 */
	public void toggleChecked(int position) {
		AppInfo appInfo = items.get(position);
		appInfo.setChecked(!appInfo.isChecked());
		notifyDataSetChanged();
		int status = 2;
		for (AppInfo app : items) {
			if (app.isChecked()) {
				status = 1;
				break;
			}
		}
		DownloadHelper.broadcastToolPageStatus(context, status);
	}

	public void removeItem(int position) {
		checkBoxesByPackage.remove(items.remove(position).getPackageName());
		notifyDataSetChanged();
	}

	/** 卸载勾选的软件：取消勾选后交给 CheckInstalledAppsThread */
	public void uninstallCheckedApps() {
		packagesToUninstall.clear();
		for (AppInfo app : items) {
			if (app.isChecked()) {
				packagesToUninstall.add(app.getPackageName());
				app.setChecked(false);
			}
		}
		notifyDataSetChanged();
		for (CheckBox checkBox : checkBoxesByPackage.values()) {
			checkBox.setChecked(false);
		}
		progressDialog = ProgressDialog.show(context, null, context.getString(R.string.app_uninstalling));
		new CheckInstalledAppsThread(this).start();
	}

	/** 调用系统卸载界面 */
	void uninstallPackage(String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.tool_installed_item, null);
		}
		AppInfo appInfo = items.get(position);
		DownloadHelper.setBannerUrl(context, (StaticBannerView) convertView.findViewById(R.id.installed_img),
				appInfo.getIconUrl());
		((TextView) convertView.findViewById(R.id.installed_name_tv)).setText(appInfo.getAppName());
		((TextView) convertView.findViewById(R.id.installed_version_tv)).setText(DownloadHelper.formatString(context,
				R.string.app_version_label, appInfo.getAppVersion()) + "  " + appInfo.getAppSize());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.installed_cb);
		checkBox.setChecked(appInfo.isChecked());
		checkBoxesByPackage.put(appInfo.getPackageName(), checkBox);
		return convertView;
	}
}
