/*
 * Finds installed apps for which the local app table holds a newer version, and shows them in the
 * update list. The background step lists the installed packages and queries the app table by those
 * package names. It keeps each entry whose inner version is above the installed versionCode,
 * recording the installed versionName as the old version. It then gives each kept app a download
 * record in UPDATE status. The UI step saves the list and binds a new adapter, or restarts the
 * whole task if the list view does not exist yet.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.zalrezo.mobile.util.PackageUtil;
import com.zalrezo.simplegamebox.adapter.UpdateAppAdapter;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

class UpdateAppLoadTask extends AsyncTask<Object, Object, Object> {

	final UpdateAppListFragment updateAppListFragment;
	protected String loadUpdateApps(Object... params) {
		List<DownloadInfo> downloadingInfos = DownloadInfoDao.getInstance().queryForAll();
		updateAppListFragment.apps = findUpdatableApps();
		// Null comes only from a null package list, and the UI step then treats it as an empty
		// list.
		if (updateAppListFragment.apps == null) {
			return null;
		}
		DownloadInfo downloadingInfo;
		for (int i = 0, size = updateAppListFragment.apps.size(); i < size; i++) {
			AppInfo appInfo = updateAppListFragment.apps.get(i);
			for (DownloadInfo info : downloadingInfos) {
				if (info.getAppID().equals(appInfo.getAppID())) {
					downloadingInfo = info;
					appInfo.setDownloadingInfo(downloadingInfo);
					break;
				}
			}
			downloadingInfo = new DownloadInfo();
			downloadingInfo.setStatus(DownloadInfo.Status.UPDATE);
			appInfo.setDownloadingInfo(downloadingInfo);
		}
		return null;
	}
	
	private List<AppInfo> findUpdatableApps() {
		List<AppInfo> retApps = new ArrayList<AppInfo>();
		List<String> installedPackageNames = new ArrayList<String>();
		List<PackageInfo> installedPackageInfos = PackageUtil.getInstalledPackages(SimpleGameBoxApplication.getContext());
		if (installedPackageInfos == null) {
			return null;
		}
		for (PackageInfo packageInfo : installedPackageInfos) {
			installedPackageNames.add(packageInfo.packageName);
		}
		List<AppInfo> appInfos = AppInfoDao.getInstance().queryByPackagesAndAppType(installedPackageNames);
		for (AppInfo appInfo : appInfos) {
			for (PackageInfo packageInfo : installedPackageInfos) {
				// Example: a stored inner version of 12 against an installed versionCode of 10
				// qualifies, while 10 against 10 does not.
				if (appInfo.getPackageName().equals(packageInfo.packageName)
						&& appInfo.getAppInnerVersion() > packageInfo.versionCode) {
					appInfo.setOldAppVersion(packageInfo.versionName);
					retApps.add(appInfo);
				}
			}
		}
		return retApps;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadUpdateApps(params);
	}
	
	
	@Override
	protected void onPostExecute(Object result) {
		if (updateAppListFragment.apps == null) {
			updateAppListFragment.apps = new ArrayList<AppInfo>();
		}
		AppInfoDao.getInstance().batchInsertOrUpdate(updateAppListFragment.apps);
		updateAppListFragment.adapter = new UpdateAppAdapter(SimpleGameBoxApplication.getContext());
		// When the list view is null, nothing is bound and a new task repeats the full load,
		// including the package scan.
		if (updateAppListFragment.listView != null) {
			updateAppListFragment.adapter.bindAppList(updateAppListFragment.apps);
			updateAppListFragment.listView.setEmptyView(updateAppListFragment.emptyView);
			updateAppListFragment.listView.setAdapter(updateAppListFragment.adapter);
			updateAppListFragment.adapter.notifyDataSetChanged();
			updateAppListFragment.updateTitle();
			updateAppListFragment.showContent();
		} else {
			new UpdateAppLoadTask(updateAppListFragment).execute();
		}
		
	}
	UpdateAppLoadTask(UpdateAppListFragment updateAppListFragment) {
		this.updateAppListFragment = updateAppListFragment;
	}

}
