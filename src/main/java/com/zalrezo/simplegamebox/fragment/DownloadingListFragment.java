/*
 * Shows the download-management list and keeps it in step with broadcasts. createContentView
 * builds the adapter and starts DownloadingCleanupTask. onStart registers one receiver for every
 * action in ACTIONS, and onStop unregisters it, so rows update only while the screen is started.
 * Each broadcast goes by action to one adapter method, and then updateTitle writes the row count
 * into the activity title. showContent attaches the adapter and empty view; showEmptyState hides
 * the list instead.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.DownloadingAppListAdapter;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.List;

/**
 * 下载管理：下载任务列表，随 DaemonCoreService 的广播更新，勾选的行可批量清除
 */
public class DownloadingListFragment extends SimpleGameBoxLoadingFragment {
	List<DownloadInfo> downloads;
	DownloadInfo currentDownload;
	DownloadingAppListAdapter adapter;
	ListView listView;
	View emptyView;

	/**
	 * An action listed here with no branch of its own falls into the receiver's final else and
	 * removes its row; DOWNLOAD_CANCEL_ACTION and DOWNLOAD_FAILURE_ACTION are handled only that
	 * way.
	 */
	private static final String[] ACTIONS = { "DOWNLOAD_WAIT_ACTION", "DOWNLOAD_START_ACTION",
			"DOWNLOAD_PROGRESS_ACTION", "DOWNLOAD_PAUSE_ACTION", "DOWNLOAD_DISCONNECTION_ACTION",
			"DOWNLOAD_COMPELETE_ACTION", "DOWNLOAD_CANCEL_ACTION", "DOWNLOAD_FAILURE_ACTION",
			"INSTALL_START_ACTION", "INSTALL_FAILURE_ACTION", "INSTALL_SUCCEED_ACTION",
			"DOWNLOAD_BATCH_CLEAR_ONCLICK_ACTION" };

	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// All extras are read before the action is checked, with 0 as default, so branches
			// that need no speed, bytes or percent ignore them.
			String action = intent.getAction();
			String appId = intent.getStringExtra("APP_UUID");
			String speed = DownloadHelper.formatSpeed(intent.getDoubleExtra("DOWNLOAD_PROGRESS_SPEED", 0));
			long current = intent.getLongExtra("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0);
			int percent = intent.getIntExtra("DOWNLOAD_PROGRESS_PERCENT", 0);
			if ("DOWNLOAD_WAIT_ACTION".equals(action)) {
				adapter.setWaiting(appId);
			} else if ("DOWNLOAD_START_ACTION".equals(action)) {
				// Only the start event passes the total size and save path; later progress events
				// update just the percent, speed and bytes.
				adapter.updateProgress(appId, speed, percent, current,
						intent.getLongExtra("DOWNLOAD_PROGRESS_TOTALSIZE", 0), intent.getStringExtra("DOWNLOAD_SAVE_PATH"));
			} else if ("DOWNLOAD_PROGRESS_ACTION".equals(action)) {
				adapter.setProgress(appId, percent);
				adapter.updateBytes(appId, speed, current);
			} else if ("DOWNLOAD_PAUSE_ACTION".equals(action)) {
				adapter.setPaused(appId);
			} else if ("DOWNLOAD_DISCONNECTION_ACTION".equals(action)) {
				adapter.setDisconnected(appId);
			} else if ("DOWNLOAD_COMPELETE_ACTION".equals(action)) {
				adapter.setCompleted(appId, intent.getStringExtra("DOWNLOAD_SAVE_PATH"));
			} else if ("INSTALL_START_ACTION".equals(action)) {
				adapter.setInstalling(appId);
			} else if ("INSTALL_FAILURE_ACTION".equals(action)) {
				// root 安装失败：改用系统安装
				adapter.installFile(appId);
			} else if ("INSTALL_SUCCEED_ACTION".equals(action)) {
				adapter.setOpened(appId);
			} else if ("DOWNLOAD_BATCH_CLEAR_ONCLICK_ACTION".equals(action)) {
				// This action carries no app ID; the adapter drops its hidden rows in one call.
				adapter.removeHidden();
			} else {
				// 取消或下载失败
				adapter.removeItem(appId);
			}
			// Runs after every action, so the count in the title follows each addition and
			// removal.
			updateTitle();
		}
	};

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tool_download_task_listview, container, false);
		listView = (ListView) view.findViewById(R.id.tool_dowmload_task_lv);
		emptyView = view.findViewById(R.id.no_downloading_tv);
		// The adapter is created before the cleanup task starts, but it reaches the list only in
		// showContent.
		adapter = new DownloadingAppListAdapter(context);
		new DownloadingCleanupTask(this).execute();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		for (String action : ACTIONS) {
			filter.addAction(action);
		}
		// Broadcasts sent while the fragment is stopped are not seen by this list.
		downloadReceiver.register(context, filter);
	}

	@Override
	public void onStop() {
		downloadReceiver.unregister();
		super.onStop();
	}

	@Override
	protected void showContent() {
		// The empty view is set before the adapter, so an adapter with no rows shows it at once.
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);
		super.showContent();
	}

	void showEmptyState() {
		// Shows the empty text directly, then calls the base showContent, which skips this class's
		// override and its adapter setup.
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		super.showContent();
	}

	/** 页标题显示下载任务数 */
	void updateTitle() {
		// Example: with 3 rows, the title reads the download-management string followed by "(3)".
		getActivity().setTitle(getString(R.string.tab_view_download_management) + "(" + adapter.getCount() + ")");
	}
}
