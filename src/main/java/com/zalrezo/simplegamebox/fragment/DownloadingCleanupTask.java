/*
 * Rebuilds the downloading screen's list from the stored download records, off the UI thread. The
 * shown list drops entries flagged as hidden from that view and finished downloads whose file is
 * gone. It also drops finished downloads whose package is already installed. Only the missing-file
 * records are also deleted from storage. The UI step then fills the adapter, updates the title and
 * shows the list.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

class DownloadingCleanupTask extends AsyncTask<String, String, String> {
	final DownloadingListFragment downloadingListFragment;
	protected String cleanupDownloads(String... params) {
		downloadingListFragment.downloads = DownloadInfoDao.getInstance().queryForAll();
		List<DownloadInfo> delete = new ArrayList<DownloadInfo>();
		// After a removal at index i, both i and len are lowered so that no entry is skipped. For
		// example, removing entry 2 of 5 shifts entry 3 into slot 2, which the loop then visits
		// again.
		for (int i = 0, len = downloadingListFragment.downloads.size(); i < len; ++i) {
			downloadingListFragment.currentDownload = downloadingListFragment.downloads.get(i);
			if (downloadingListFragment.currentDownload.isNoInDownloadView()) {
				downloadingListFragment.downloads.remove(i);
				--len;
				--i;
				continue;
			}
			if (DownloadInfo.Status.COMPLETED.equals(downloadingListFragment.currentDownload.getStatus())) {
				if (!DownloadHelper.fileExists(downloadingListFragment.currentDownload.getFilePath())) {
					delete.add(downloadingListFragment.currentDownload);
					downloadingListFragment.downloads.remove(i);
					--len;
					--i;
					continue;
				}
				if(DownloadHelper.isPackageInstalled(SimpleGameBoxApplication.getContext(), downloadingListFragment.currentDownload.getPackageName())) {
					downloadingListFragment.downloads.remove(i);
					--len;
					--i;
					continue;
				}
			}
		}
		
		DownloadInfoDao.getInstance().batchDeleteDownloadInfo(delete);
		
		return null;
	}
	
	protected void showResult(String result) {
		if (downloadingListFragment.downloads == null) {
			downloadingListFragment.showEmptyState();
		} else {
			// An empty list leaves the adapter's previous items in place, but the title and the
			// content view are still refreshed.
			if(!downloadingListFragment.downloads.isEmpty()) {
				downloadingListFragment.adapter.setItems(downloadingListFragment.downloads);
				downloadingListFragment.adapter.notifyDataSetChanged();
			}
			downloadingListFragment.updateTitle();
			downloadingListFragment.showContent();
		}
	}
	@Override
	protected String doInBackground(String... params) {
		return cleanupDownloads(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
	
	DownloadingCleanupTask(DownloadingListFragment downloadingListFragment) {
		this.downloadingListFragment = downloadingListFragment;
	}

}
