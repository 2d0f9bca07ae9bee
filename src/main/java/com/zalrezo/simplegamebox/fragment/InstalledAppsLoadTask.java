/*
 * Loads the installed apps off the UI thread and then binds them to the fragment's list view. The
 * UI step substitutes an empty list for a null result and creates the adapter on first use, so the
 * list view always gets an adapter and can fall back to its empty view. It then registers the
 * fragment's package receiver for install, replace and removal broadcasts and shows the content.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.zalrezo.simplegamebox.adapter.InstalledAppListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;

class InstalledAppsLoadTask extends AsyncTask<String, String, String> {
	final InstalledListFragment installedListFragment;
	protected String loadInstalledApps(String... params) {
		// This reads the activity from the background thread, so the fragment has to be attached
		// while the task runs.
		installedListFragment.appList = DownloadHelper.getQueriedAppInfos(installedListFragment.getActivity());
		
		return null;
	}

	
	protected void showInstalledApps(String result) {
		if (installedListFragment.appList == null) {
			installedListFragment.appList = new ArrayList<AppInfo>();
		}
		if (installedListFragment.adapter == null) {
			installedListFragment.adapter = new InstalledAppListAdapter(installedListFragment.getActivity());
		}
		// 设置列表空视图
		installedListFragment.listView.setEmptyView(installedListFragment.emptyView);
		// 为ListView设置适配器
		installedListFragment.listView.setAdapter(installedListFragment.adapter);
		installedListFragment.adapter.setAppList(installedListFragment.appList);
		installedListFragment.adapter.notifyDataSetChanged();

		// 注册应用安装卸载监听器
		IntentFilter filter = new IntentFilter();
		// Package broadcasts carry a package: URI, so the filter needs this scheme to match them.
		filter.addDataScheme("package");
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		installedListFragment.packageReceiver.register(installedListFragment.getActivity(), filter);

		installedListFragment.showContent();
	}
	@Override
	protected String doInBackground(String... params) {
		return loadInstalledApps(params);
	}
	@Override
	protected void onPostExecute(String result) {
		showInstalledApps(result);
	}
	InstalledAppsLoadTask(InstalledListFragment installedListFragment) {
		this.installedListFragment = installedListFragment;
	}
	
}
