/*
 * Runs a keyword search off the UI thread and shows the results in the search fragment. The
 * background step fetches matching apps, stores them locally and gives each one a download record
 * before its status is updated. The UI step then builds a fresh list adapter. When the search
 * returned null, it hides the list and adds a no-results view instead. Both steps communicate
 * through the fragment's appInfos field, because the task result is always null.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

public class AppSearchTask extends AsyncTask<Object, Object, Object> {

    final AppSearchFragment fragment;

    public AppSearchTask(AppSearchFragment f) {
        fragment = f;
    }

    @Override
    protected void onPostExecute(Object result) {
        showSearchResults((String) result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.fetchSearchResults((String[]) params);
    }

    protected String fetchSearchResults(String... keywords) {
        // fetch search result from backend
        fragment.appInfos = ApiClient.searchTools(keywords[0]);
        if (fragment.appInfos != null) {
            AppInfoDao.getInstance().batchInsertOrUpdate(fragment.appInfos);
            // update download status
            final List<DownloadInfo> downloadInfos = DownloadInfoDao.getInstance().queryForAll();
            for (final AppInfo appInfo : fragment.appInfos) {
                // When claimDownloadInfo returns false, an empty DownloadInfo is attached, so
                // every result has a download record when updateDownloadStatus runs.
                if (!DownloadHelper.claimDownloadInfo(downloadInfos, appInfo)) {
                    appInfo.setDownloadingInfo(new DownloadInfo());
                }
                DownloadHelper.updateDownloadStatus(fragment.getActivity(), appInfo);
            }

            return null;
        } else {
            return null;
        }
    }

    protected void showSearchResults(String result) {
        // An empty but non-null list still takes this branch, showing a count of 0 and an empty
        // list.
        if (fragment.appInfos != null) {
            // create adapter for results
            fragment.resultCountView
                    .setText(String.format(SimpleGameBoxApplication.getAppContext().getResources().getString(R.string.totalResults), String.valueOf(fragment.appInfos.size())));
            fragment.adapter = new AppListAdapter(fragment.getActivity());
            fragment.adapter.setItemsAndInit(fragment.appInfos);
            fragment.listView.setAdapter(fragment.adapter);
            // The full list size is passed as the count, so this path does not page the results.
            fragment.adapter.updateItemsWithMode(fragment.appInfos, fragment.appInfos.size());
            fragment.showContent();
        } else {
            // no search results
            View view = LayoutInflater.from(SimpleGameBoxApplication.getAppContext()).inflate(R.layout.no_data_layout, null);
            fragment.listView.setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.no_data_tip_text_view)).setText(SimpleGameBoxApplication.getAppContext().getString(R.string.no_search_results));
            fragment.container.addView(view);
        }
        // The loading indicator is hidden in both branches.
        fragment.hideLoading();
        super.onPostExecute(result);
    }

}
