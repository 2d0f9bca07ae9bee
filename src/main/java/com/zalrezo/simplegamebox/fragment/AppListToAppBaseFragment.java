/*
 * Holds the paging and list state that loading tasks read and write directly, and passes download
 * and install events to the shared AppListAdapter so the matching row is redrawn. Most callbacks
 * turn one event into one adapter call keyed by app ID. The Bundle-based callbacks first unpack
 * the progress extras and format the speed through DownloadHelper. onInitData, refresh,
 * onEmptyResult, setupTabs, updateTitle and onAppListChanged have empty bodies here, so onRetry
 * does nothing unless a subclass overrides refresh.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 工具列表的基础Fragment：分页加载的状态与列表数据，加载任务直接读写这些字段。
 * 列表显示后跟随下载、安装广播，交给adapter刷新对应的行
 */
public abstract class AppListToAppBaseFragment extends AppListBaseFragment {

	/**
	 * Every event callback below uses adapter without a null check, so it must be set before any
	 * download or install event is delivered.
	 */
	AppListAdapter adapter;
	/** 已显示的全部应用 */
	List<AppInfo> appInfos = new ArrayList<AppInfo>();
	List<AppInfo> dataList = new ArrayList<AppInfo>();
	/** 本次加载到的一页 */
	List<AppInfo> pageApps;
	/** 本次加载到的一页去重前的条数 */
	int fetchedCount;
	List<AppInfo> tools;
	/** 已加入列表的应用（按appID去重） */
	Set<AppInfo> addedApps = new HashSet<AppInfo>();
	Set<AppInfo> addedTools = new HashSet<AppInfo>();
	View footerView;
	/** 下一次要加载的页，从1开始 */
	int page = 1;
	int count;
	/**
	 * Cleared by onLoadFailed so that a later request for the same page can start.
	 */
	boolean loading;
	boolean hasFooter;
	boolean noMore;
	boolean emptyTipShown;

	public void onInitData() {
	}

	/** 重新加载，错误页的重试按钮调用 */
	public void refresh() {
	}

	@Override
	public void onRetry() {
		refresh();
	}

	public void refreshList() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void onEmptyResult() {
	}

	/** 第一页失败时显示错误页（可重试），之后的页失败只提示 */
	public void onLoadFailed() {
		loading = false;
		// page still being 1 means no page has arrived yet, so the retryable error view replaces
		// the screen; e.g. after page 1 loads, page becomes 2, and a failed page 2 only shows a
		// toast over the rows already shown.
		if (page == 1) {
			showErrorView();
		} else {
			DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.load_fail));
		}
	}

	protected void showEmptyState() {
		// An empty result shows the same error view as a failed first page.
		showErrorView();
	}

	public void setupTabs() {
	}

	public void updateTitle() {
	}

	/** 第一页到达后刷新列表（含子类的横幅） */
	public void restoreListPosition() {
		refreshList();
	}

	@Override
	public void onDownloadWaiting(String appId) {
		adapter.setWaiting(appId);
	}

	@Override
	public void onDownloadStart(Bundle extras) {
		// Percent, downloaded size and total size default to 0 when the extras are missing; the
		// save path is passed as received.
		adapter.onDownloading(extras.getString("APP_UUID"),
				DownloadHelper.formatSpeed(extras.getDouble("DOWNLOAD_PROGRESS_SPEED")),
				extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0), extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0),
				extras.getLong("DOWNLOAD_PROGRESS_TOTALSIZE", 0), extras.getString("DOWNLOAD_SAVE_PATH"));
	}

	@Override
	public void onDownloadPaused(String appId) {
		adapter.onPaused(appId);
	}

	@Override
	public void onDownloadDisconnected(String appId) {
		adapter.onDisconnected(appId);
	}

	@Override
	public void onDownloadProgress(Bundle extras) {
		String appId = extras.getString("APP_UUID");
		// Progress is applied in two adapter calls: one for the percent, one for the formatted
		// speed and downloaded bytes.
		adapter.updateProgress(appId, extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0));
		adapter.updateDownloadBytes(appId, DownloadHelper.formatSpeed(extras.getDouble("DOWNLOAD_PROGRESS_SPEED")),
				extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0));
	}

	@Override
	public void onDownloadDeleted(String appId) {
		adapter.clearDownload(appId);
	}

	/** 服务已删除失败的下载记录 */
	@Override
	public void onDownloadFailed(String appId) {
		adapter.clearDownload(appId);
	}

	@Override
	public void onDownloadComplete(Bundle extras) {
		adapter.onDownloadComplete(extras.getString("APP_UUID"), extras.getString("DOWNLOAD_SAVE_PATH"));
	}

	@Override
	public void onInstalling(String appId) {
		adapter.onInstalling(appId);
	}

	/** root安装失败，改用系统安装 */
	@Override
	public void onStartInstall(String appId) {
		adapter.onDownloadFinished(appId);
	}

	@Override
	public void onInstallSucceeded(String appId) {
		adapter.setOpenable(appId);
	}

	@Override
	public void onPackageInstalled(String packageName) {
		// A package name is mapped back to an app ID through AppInfoDao before that row is marked
		// openable.
		adapter.setOpenable(AppInfoDao.getInstance().queryByPackageNameToAppId(packageName));
	}

	@Override
	public void refreshAppList() {
		refreshList();
	}

	@Override
	public void onAppListChanged(List<String> packageNames) {
	}

	@Override
	public void onDownloadsDeleted(List<String> appIds) {
		// Each ID in the batch goes through clearDownloadIfIncomplete on its own; an empty list
		// changes nothing.
		for (String appId : appIds) {
			adapter.clearDownloadIfIncomplete(appId);
		}
	}
}
