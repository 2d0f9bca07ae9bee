/*
 * Builds the list of installed apps shown on the move-app-location screen. The background step
 * reads all installed packages and stores the full list on the fragment. It then filters the list
 * through the fragment and converts the remainder to app entries; one device model skips all of
 * this. The UI step shows a version-limit toast and the empty state when no app list exists.
 * Otherwise it fills the adapter, registers the package receiver for install, replace and removal
 * broadcasts and shows the content.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.zalrezo.mobile.util.PackageUtil;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

class MoveAppLoadTask extends AsyncTask<String, String, String> {
	final MoveAppLocationFragment moveAppLocationFragment;
	protected String loadMoveAppPackages(String... params) {
		String targetModel = "MI-ONE Plus";
		// On the excluded model apps is never set, so the result depends on whatever it held
		// before.
		if (!Build.MODEL.equals(targetModel)) {
			PackageManager packageManager = SimpleGameBoxApplication.getContext().getPackageManager();
			
			// Flag 0 asks for the basic package info only, with no optional fields.
			List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
			// The fragment gets the full package list before filtering; only the filtered list
			// becomes apps.
			moveAppLocationFragment.installedPackages = packageInfos;
			packageInfos = moveAppLocationFragment.filterPackages(packageInfos);
			moveAppLocationFragment.apps = DownloadHelper.toAppInfoList(moveAppLocationFragment.getActivity(), packageInfos);
		}
		return null;
	}

	protected void showMoveAppResult(String result) {
		// A null list is read as unavailable and produces the version-limit toast.
		if (moveAppLocationFragment.apps == null) {
			// 提示在界面线程里显示
			DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(
					R.string.operation_unavailable_due_to_version_limit));
			moveAppLocationFragment.showEmptyState();
		} else {
			moveAppLocationFragment.adapter.setItems(moveAppLocationFragment.apps);
			moveAppLocationFragment.adapter.notifyDataSetChanged();
			// 注册应用安装卸载监听器
			IntentFilter filter = new IntentFilter();
			// Package broadcasts carry a package: URI, so the filter needs this scheme to match
			// them.
			filter.addDataScheme("package");
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			moveAppLocationFragment.packageReceiver.register(moveAppLocationFragment.getActivity(), filter);
			moveAppLocationFragment.showContent();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return loadMoveAppPackages(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showMoveAppResult(result);
		
	}
	
	MoveAppLoadTask(MoveAppLocationFragment moveAppLocationFragment) {
		this.moveAppLocationFragment = moveAppLocationFragment;
	}


}
