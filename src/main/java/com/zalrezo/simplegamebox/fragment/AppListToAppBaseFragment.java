package com.zalrezo.simplegamebox.fragment;

import android.view.View;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 工具列表的基础Fragment：分页加载的状态与列表数据，加载任务直接读写这些字段
 */
public abstract class AppListToAppBaseFragment extends SimpleGameBoxLoadingFragment {

	AppListAdapter adapter;
	/** 已显示的全部应用 */
	List<AppInfo> appInfos = new ArrayList<AppInfo>();
	List<AppInfo> dataList = new ArrayList<AppInfo>();
	/** 本次加载到的一页 */
	List<AppInfo> pageApps;
	List<AppInfo> tools;
	/** 已加入列表的应用（按appID去重） */
	Set<AppInfo> addedApps = new HashSet<AppInfo>();
	Set<AppInfo> addedTools = new HashSet<AppInfo>();
	View footerView;
	/** 下一次要加载的页，从1开始 */
	int page = 1;
	int count;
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
		if (page == 1) {
			showErrorView();
		} else {
			DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.load_fail));
		}
	}

	protected void showEmptyState() {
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
}
