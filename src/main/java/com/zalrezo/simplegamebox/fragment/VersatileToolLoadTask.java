/*
 * Loads the tools of one type, passed as the first execute argument, and shows them in the
 * fragment's list. The background step attaches each tool's stored download record, or a blank
 * one, refreshes its download status and saves the batch. The UI step appends the tools to the
 * adapter, selects the first tab, updates the title and shows the content.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;
import android.os.Message;

import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

class VersatileToolLoadTask extends AsyncTask<String, Object, Object> {
	final VersatileToolFragment versatileToolFragment;
	protected String loadVersatileTools(String... params) {
		// execute must receive at least one argument, because params[0] is the tool type sent to
		// the server.
		versatileToolFragment.tools = ApiClient.getToolsByType(params[0]);
		if (versatileToolFragment.tools != null) {
			List<DownloadInfo> downloads = DownloadInfoDao.getInstance().queryForAll();
			for (AppInfo appInfo : versatileToolFragment.tools) {
				if (!DownloadHelper.claimDownloadInfo(downloads, appInfo)) {
					appInfo.setDownloadingInfo(new DownloadInfo());
				}
				DownloadHelper.updateDownloadStatus(versatileToolFragment.getActivity(), appInfo);
			}
			AppInfoDao.getInstance().batchInsertOrUpdate(versatileToolFragment.tools);
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		if (versatileToolFragment.tools == null) {
			versatileToolFragment.showEmptyState();
		} else {
			versatileToolFragment.appInfos = versatileToolFragment.tools;
			if (versatileToolFragment.adapter == null) {
				versatileToolFragment.adapter = new AppListAdapter(versatileToolFragment.getActivity());
			}
			versatileToolFragment.adapter.addItems(versatileToolFragment.tools);
			// Fewer than eight tools means the list is complete. loadedCount takes the real size
			// and message 100 hides the footer's loading view; otherwise loadedCount is set to 8.
			// For example, 5 tools give loadedCount 5 plus the message, while 20 tools give 8.
			if (versatileToolFragment.tools.size() < 8) {
				versatileToolFragment.loadedCount = versatileToolFragment.tools.size();
				Message msg = versatileToolFragment.loadMoreHandler.obtainMessage();
				msg.what = 100;
				versatileToolFragment.loadMoreHandler.sendMessage(msg);
			} else {
				versatileToolFragment.loadedCount = 8;
			}
			versatileToolFragment.selectTab(versatileToolFragment.tabFirst, 0);
			versatileToolFragment.updateTitle();
			versatileToolFragment.showContent();
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		return loadVersatileTools(params);
	}
	
	VersatileToolLoadTask(VersatileToolFragment versatileToolFragment) {
		this.versatileToolFragment = versatileToolFragment;
	}

}
