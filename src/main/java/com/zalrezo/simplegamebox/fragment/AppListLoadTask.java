package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppInfo.TypeStatus;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

/**
 * Loads one page of up to 100 apps into the fragment in the background, then appends them to the
 * list on the UI thread.
 */
class AppListLoadTask extends AsyncTask<Object, Object, Object> {

	final WangJiaBiBeiFragment fragment;

	AppListLoadTask(WangJiaBiBeiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		// Set before the background work starts so the fragment can refuse to start a second load
		// while this one runs.
		fragment.loading = true;
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadPage(params);
	}

	protected String loadPage(Object... args) {
		// A null result marks the load as failed, and onPostExecute checks it to call
		// onLoadFailed.
		fragment.pageApps = ApiClient.getChannel11301(fragment.page, 100);
		if (fragment.pageApps == null)
			return null;
		List<DownloadInfo> downloadInfos = DownloadInfoDao.getInstance()
				.queryForAll();
		int count = fragment.pageApps.size();
		fragment.fetchedCount = count;
		for (int i = 0; i < count; i++) {
			AppInfo info = fragment.pageApps.get(i);
			// addedApps rejects an app whose appID was already added, because AppInfo equality and
			// hash use appID only.
			if (fragment.addedApps.add(info)) {
				info.setType(TypeStatus.WANJIABIBEI);
				// An app with no stored download record gets an empty DownloadInfo, so later code
				// never sees a null one.
				if (!DownloadHelper.claimDownloadInfo(downloadInfos, info)) {
					info.setDownloadingInfo(new DownloadInfo());
				}
				DownloadHelper.updateDownloadStatus(fragment.getActivity(), info);
			} else {
				// already shown: drop the duplicate from this page
				fragment.pageApps.remove(i--);
				count--;
			}
		}
		// Only the de-duplicated page is written to the database.
		AppInfoDao.getInstance().batchInsertOrUpdate(fragment.pageApps);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (fragment.pageApps == null)
			fragment.onLoadFailed();
		else {
			if (fragment.adapter == null) {
				fragment.adapter = new AppListAdapter(fragment.getActivity());
				fragment.listView.setAdapter(fragment.adapter);
			}
			fragment.appInfos.addAll(fragment.pageApps);
			// The adapter holds appInfos itself, and selectTab returns at once on the tab already
			// chosen, so the list is told of the new rows here.
			fragment.adapter.notifyDataSetChanged();
			// Loading the next page triggers once the scroll reaches the new end of the list.
			fragment.scrollTriggerIndex = fragment.appInfos.size();
			fragment.selectTab(fragment.tabFirst, 0);
			// A page shorter than 100, counted before duplicates are dropped, means the server has
			// no more pages. The first page is exempt, so a short first list keeps its footer.
			if ((fragment.fetchedCount < 100)
					&& (fragment.page != 1)) {
				// get footer view
				((FrameLayout) fragment.footerView).getChildAt(1)
						.setVisibility(View.GONE);
				fragment.noMore = true;
			}
			// Tabs and content are set up only once, after the first page succeeds.
			if (fragment.page == 1) {
				fragment.setupTabs();
				fragment.showContent();
			}
			fragment.page++;
			// On a failure onLoadFailed resets loading instead.
			fragment.loading = false;
		}
	}
}
