package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;

import java.util.List;

/**
 * 跟随下载、安装广播刷新的Fragment基类（应用详情、可更新列表）。
 * 数据加载完、显示内容时注册广播，销毁时注销；每个广播交给对应的回调。
 */
public abstract class AppListBaseFragment extends SimpleGameBoxLoadingFragment
{
	protected boolean created;

	/**
	 * Dispatches each action from registerReceivers to one callback; an action with no branch here
	 * is ignored. appId is null when the APP_UUID extra is absent.
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			String appId = intent.getStringExtra("APP_UUID");
			if ("DOWNLOAD_WAIT_ACTION".equals(action))
			{
				onDownloadWaiting(appId);
			}
			else if ("DOWNLOAD_START_ACTION".equals(action))
			{
				// Start, progress and completion pass the whole extras bundle, because they need
				// speed, sizes or the save path as well as the ID.
				onDownloadStart(intent.getExtras());
			}
			else if ("DOWNLOAD_PAUSE_ACTION".equals(action))
			{
				onDownloadPaused(appId);
			}
			else if ("DOWNLOAD_DISCONNECTION_ACTION".equals(action))
			{
				onDownloadDisconnected(appId);
			}
			else if ("DOWNLOAD_PROGRESS_ACTION".equals(action))
			{
				onDownloadProgress(intent.getExtras());
			}
			else if ("DOWNLOAD_CANCEL_ACTION".equals(action))
			{
				onDownloadDeleted(appId);
			}
			else if ("DOWNLOAD_FAILURE_ACTION".equals(action))
			{
				onDownloadFailed(appId);
			}
			else if ("DOWNLOAD_COMPELETE_ACTION".equals(action))
			{
				onDownloadComplete(intent.getExtras());
			}
			else if ("INSTALL_START_ACTION".equals(action))
			{
				onInstalling(appId);
			}
			else if ("INSTALL_FAILURE_ACTION".equals(action))
			{
				// root安装失败，改用系统安装
				onStartInstall(appId);
			}
			else if ("INSTALL_SUCCEED_ACTION".equals(action))
			{
				onInstallSucceeded(appId);
			}
			else if ("DOWNLOAD_BATCH_CLEAR_ACTION".equals(action))
			{
				// The ID list comes from the DOWNLOADBATCHCLEARLIST extra.
				onDownloadsDeleted(intent.getStringArrayListExtra("DOWNLOADBATCHCLEARLIST"));
			}
			else if ("APPINFO_DELETE_PACKAGE_ACTION".equals(action))
			{
				onAppListChanged(intent.getStringArrayListExtra(""));
			}
			else if ("SET_UPDATE_ACTION".equals(action))
			{
				refreshAppList();
			}
		}
	};

	private BroadcastReceiver packageReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// ACTION_PACKAGE_ADDED carries a package: URI; "package:com.example.game" gives
			// "com.example.game".
			onPackageInstalled(intent.getData().getSchemeSpecificPart());
		}
	};

	@Override
	protected void showContent()
	{
		super.showContent();
		// 回调用到加载的数据，所以加载完才注册
		registerReceivers();
	}

	@Override
	public void onDestroy()
	{
		// Unregisters whether or not showContent ever ran and registered the receivers.
		unregisterReceivers();
		super.onDestroy();
	}

	/**
	 * The action list must match the branches in downloadReceiver; an action left out here never
	 * reaches its callback.
	 */
	public void registerReceivers()
	{
		IntentFilter filter = new IntentFilter();
		String[] actions = { "DOWNLOAD_WAIT_ACTION", "DOWNLOAD_START_ACTION", "DOWNLOAD_PAUSE_ACTION",
				"DOWNLOAD_DISCONNECTION_ACTION", "DOWNLOAD_PROGRESS_ACTION", "DOWNLOAD_CANCEL_ACTION",
				"DOWNLOAD_FAILURE_ACTION", "DOWNLOAD_COMPELETE_ACTION", "INSTALL_START_ACTION",
				"INSTALL_FAILURE_ACTION", "INSTALL_SUCCEED_ACTION", "DOWNLOAD_BATCH_CLEAR_ACTION",
				"APPINFO_DELETE_PACKAGE_ACTION", "SET_UPDATE_ACTION" };
		for (String action : actions)
		{
			filter.addAction(action);
		}
		downloadReceiver.register(context, filter);
		IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// The scheme is required: package broadcasts carry a package: URI, and a filter without a
		// data scheme does not match them.
		packageFilter.addDataScheme("package");
		packageReceiver.register(context, packageFilter);
	}

	public void unregisterReceivers()
	{
		downloadReceiver.unregister();
		packageReceiver.unregister();
	}

	protected void hideLoading()
	{
		// Hides only the loading view; AppSearchFragment overrides this to switch to the content
		// view.
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * These callbacks run once for each matching broadcast, only after showContent has registered
	 * the receivers.
	 */
	public abstract void onDownloadWaiting(String appId);

	public abstract void onDownloadStart(Bundle extras);

	public abstract void onDownloadPaused(String appId);

	public abstract void onDownloadDisconnected(String appId);

	public abstract void onDownloadProgress(Bundle extras);

	public abstract void onDownloadDeleted(String appId);

	public abstract void onDownloadFailed(String appId);

	public abstract void onDownloadComplete(Bundle extras);

	public abstract void onInstalling(String appId);

	public abstract void onStartInstall(String appId);

	public abstract void onInstallSucceeded(String appId);

	/**
	 * Receives the bare package name, not an app ID.
	 */
	public abstract void onPackageInstalled(String packageName);

	public abstract void refreshAppList();

	public abstract void onAppListChanged(List<String> packageNames);

	public abstract void onDownloadsDeleted(List<String> appIds);
}
