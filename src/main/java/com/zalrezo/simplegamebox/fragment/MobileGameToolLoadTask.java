/*
 * Loads one page of mobile game tools and appends it to the fragment's accumulated dataList. The
 * background step has the fragment load its tool result and drops tools already seen on earlier
 * pages using the addedTools set. For each new tool it attaches the stored download record, or a
 * blank one, and refreshes the download status, then saves the batch. The UI step ends in one of
 * three ways: the empty state when the first page failed, the end tip when no tools came back, or
 * an append that advances the page.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

public class MobileGameToolLoadTask extends AsyncTask<String, String, String> {
	final MobileGameToolFragment mobileGameToolFragment;
	protected String loadMobileGameTools(String... params) {
		// This is cleared first, so a result without tools reaches the UI step as null and is
		// shown as the end of the list, not as a repeat of the previous page.
		mobileGameToolFragment.tools = null;
		mobileGameToolFragment.loadToolResult();
		List<DownloadInfo> downloads = DownloadInfoDao.getInstance().queryForAll();
		if (mobileGameToolFragment.toolResult != null && mobileGameToolFragment.toolResult.getTools() != null) {
			AppInfo appInfo;
			mobileGameToolFragment.tools = mobileGameToolFragment.toolResult.getTools();
			// For example, 8 fetched with 3 repeats still counts as a full page, while 5 fetched
			// marks the last page.
			mobileGameToolFragment.fetchedCount = mobileGameToolFragment.tools.size();
			for (int i = 0, len = mobileGameToolFragment.tools.size(); i < len; ++i) {
				appInfo = mobileGameToolFragment.tools.get(i);
				// add returns false for a tool already in the set, and that tool is removed. i and
				// len are then lowered so the shifted next item is still visited.
				if(mobileGameToolFragment.addedTools.add(appInfo)) {
					if (!DownloadHelper.claimDownloadInfo(downloads, appInfo)) {
						appInfo.setDownloadingInfo(new DownloadInfo());
					}
					DownloadHelper.updateDownloadStatus(SimpleGameBoxApplication.getContext(), appInfo);
				}else {
					mobileGameToolFragment.tools.remove(i);
					--i;
					--len;
				}
			}
			AppInfoDao.getInstance().batchInsertOrUpdate(mobileGameToolFragment.tools);
		}
		return null;
	}

	protected void showMobileGameTools(String result) {
		// Only a failure on the first page shows the empty state. A failed later page has tools
		// null and falls to the end-of-list branch.
		if (mobileGameToolFragment.toolResult == null && mobileGameToolFragment.page == 1) {
			mobileGameToolFragment.showEmptyState();
			mobileGameToolFragment.loading = false;
		} else if (mobileGameToolFragment.tools == null) {
			// End Of Page
			if (!mobileGameToolFragment.emptyTipShown) {
				// emptyTipShown limits the end tip to one showing, and the network check keeps an
				// offline failure from being reported as the end of the list.
				if(DownloadHelper.isNetworkConnected(mobileGameToolFragment.getActivity())) {
					android.widget.FrameLayout footer = (android.widget.FrameLayout)mobileGameToolFragment.footerView;
					footer.getChildAt(1).setVisibility(android.view.View.GONE);
					mobileGameToolFragment.emptyTipShown = true;
					DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.no_more_item));
				}
			}
			
			mobileGameToolFragment.loading = false;
		} else {
			if (mobileGameToolFragment.adapter == null) {
				mobileGameToolFragment.adapter = new AppListAdapter(mobileGameToolFragment.getActivity());
				mobileGameToolFragment.listView.setAdapter(mobileGameToolFragment.adapter);
			}
			DownloadHelper.logDebug("beforeAddAll dataSize:" + mobileGameToolFragment.dataList.size());
			mobileGameToolFragment.dataList.addAll(mobileGameToolFragment.tools);
			DownloadHelper.logDebug("tempData Size:" + mobileGameToolFragment.tools.size() + " dataSize:"
					+ mobileGameToolFragment.dataList.size());
			mobileGameToolFragment.adapter.replaceItems(mobileGameToolFragment.dataList);
			
			// Restoring the position, updating the title and switching to the content view happen
			// only for the first page. A failure to restore the position is printed and ignored.
			if (mobileGameToolFragment.page == 1) {
				try {
					mobileGameToolFragment.restoreListPosition();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mobileGameToolFragment.updateTitle();
				mobileGameToolFragment.showContent();
			}
			mobileGameToolFragment.count = mobileGameToolFragment.dataList.size();
			// A later page with fewer than eight tools, counted before duplicates are dropped, is
			// taken as the last one, so the footer is hidden and the end tip shown.
			if (mobileGameToolFragment.fetchedCount < 8 && mobileGameToolFragment.page != 1) {
							android.widget.FrameLayout footer = (android.widget.FrameLayout) mobileGameToolFragment.footerView;
							if(footer != null && footer.getChildAt(1) != null) {
								footer.getChildAt(1).setVisibility(android.view.View.GONE);
								mobileGameToolFragment.emptyTipShown = true;
								DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.no_more_item));
							}
			}
			++mobileGameToolFragment.page;
			mobileGameToolFragment.loading = false;
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return loadMobileGameTools(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showMobileGameTools(result);
		
	}

	@Override
	protected void onPreExecute() {
		// This is set before the background work starts, so the fragment can see that a load is in
		// flight.
		mobileGameToolFragment.loading = true;
		super.onPreExecute();
	}
	
	protected MobileGameToolLoadTask(MobileGameToolFragment mobileGameToolFragment) {
		this.mobileGameToolFragment = mobileGameToolFragment;
	}



}
