/*
 * Loads the installed games' float-window settings in the background and shows them in the
 * fragment's adapter on the UI thread. After a successful load it registers the fragment's package
 * receiver for package added, replaced and removed broadcasts, and marks the receiver as
 * registered. A null result shows the empty state instead and registers nothing.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.zalrezo.simplegamebox.db.AppInfoDao;

class FloatWindowLoadTask extends AsyncTask<String, String, String> {
	final FloatWindowManagementFragment floatWindowManagementFragment;
	protected String loadFloatWindowConfig(String... params) {
		floatWindowManagementFragment.appList = AppInfoDao.getInstance().getInstalledGameConfiguration(
				floatWindowManagementFragment.getActivity());
		return null;
	}
	
	protected void showFloatWindowList(String result) {
		if (floatWindowManagementFragment.appList == null) {
			floatWindowManagementFragment.showEmptyState();
		} else {
			floatWindowManagementFragment.adapter.setItems(floatWindowManagementFragment.appList);
			floatWindowManagementFragment.adapter.notifyDataSetChanged();
			// 注册应用安装卸载监听器
			IntentFilter filter = new IntentFilter();
			// Package broadcasts carry a package: URI, so the filter needs this scheme to match
			// them.
			filter.addDataScheme("package");
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			if(floatWindowManagementFragment.getActivity() != null) {
				floatWindowManagementFragment.getActivity().registerReceiver(floatWindowManagementFragment.packageReceiver, filter);
			}
			
			floatWindowManagementFragment.receiverRegistered = true;
			floatWindowManagementFragment.showContent();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return loadFloatWindowConfig(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showFloatWindowList(result);
	}
	
	FloatWindowLoadTask(FloatWindowManagementFragment floatWindowManagementFragment) {
		this.floatWindowManagementFragment = floatWindowManagementFragment;
	}
}
