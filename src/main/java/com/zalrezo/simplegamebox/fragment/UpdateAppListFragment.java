/*
 * Lists apps with available updates and keeps each row in step with download and install events by
 * forwarding them to UpdateAppAdapter. createContentView starts an UpdateAppLoadTask with this
 * fragment, so data arrives through that task rather than loadData, which is empty. Download
 * callbacks unpack progress values from the Bundle extras under fixed keys, and install events
 * remove the row, either by app ID or by looking the package name up in apps.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.UpdateAppAdapter;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.List;

/**
 * 更新应用列表 Fragment
 * 
 */
public class UpdateAppListFragment extends AppListBaseFragment
{
	ListView listView;
	TextView emptyView;
	UpdateAppAdapter adapter;
	List<AppInfo> apps;

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.updateapps_fragment, container, false);
		// 0xFFDDDDDD is an opaque light grey.
		view.setBackgroundColor(0xFFDDDDDD);
		listView = (ListView) view.findViewById(R.id.mView);
		emptyView = (TextView) view.findViewById(R.id.empty);
		new UpdateAppLoadTask(this).execute();
		return view;
	}
	
	/**
	 * Empty, so the base class loading path does nothing; loading is started in createContentView
	 * instead.
	 */
	public void loadData(){}

	/** 页标题显示可更新的数目 */
	void updateTitle()
	{
		// With 3 rows in the adapter the title becomes the tab label followed by "(3)".
		getActivity().setTitle(getString(R.string.tab_view_updatable) + "(" + adapter.getCount() + ")");
	}

	/**
	 * Linear search by package name; returns the first match, or -1 when the name or the list is
	 * null or nothing matches.
	 */
	private int indexOfPackage(String packageName)
	{
		int index = -1;
		if (packageName == null || apps == null)
		{
			return index;
		}
		for (int i = 0; i < apps.size(); i++)
		{
			AppInfo app = apps.get(i);
			if (packageName.equals(app.getPackageName()))
			{
				index = i;
				break;
			}
		}
		return index;
	}

	@Override
	public void onDownloadWaiting(String appId)
	{
		adapter.markWaiting(appId);
	}

	@Override
	public void onDownloadStart(Bundle extras)
	{
		String appID = extras.getString("APP_UUID");
		if (appID != null)
		{
			// Missing numeric keys fall back to 0, and the speed is formatted to text before it
			// reaches the adapter.
			String downloadSpeed = DownloadHelper.formatSpeed(extras.getDouble("DOWNLOAD_PROGRESS_SPEED"));
			long totalSize = extras.getLong("DOWNLOAD_PROGRESS_TOTALSIZE", 0L);
			long downloadedSize = extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0L);
			String savePath = extras.getString("DOWNLOAD_SAVE_PATH");
			int percent = extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0);
			adapter.updateDownloadProgress(appID, downloadSpeed, percent, downloadedSize, totalSize, savePath);
		}
	}

	@Override
	public void onDownloadDisconnected(String appId)
	{
		adapter.markDisconnected(appId);
	}

	@Override
	public void onDownloadPaused(String appId)
	{
		adapter.markPaused(appId);
	}
	@Override
	public void onDownloadProgress(Bundle extras)
	{
		int percent = extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0);
		String appID = extras.getString("APP_UUID");
		double speed = extras.getDouble("DOWNLOAD_PROGRESS_SPEED");
		long downloadedSize = extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0L);
		String downloadSpeed = DownloadHelper.formatSpeed(speed);
		this.adapter.setDownloadProgress(appID, percent);
		adapter.updateDownloadedBytes(appID, downloadSpeed, downloadedSize);
	}

	@Override
	public void onDownloadDeleted(String appId)
	{
		// A deleted or a failed download both put the row back into its ready-to-update state.
		adapter.markReadyToUpdate(appId);
	}

	@Override
	public void onDownloadFailed(String appId)
	{
		adapter.markReadyToUpdate(appId);
	}

	@Override
	public void onDownloadComplete(Bundle extras)
	{
		String appID = extras.getString("APP_UUID");
		String filePath = extras.getString("DOWNLOAD_SAVE_PATH");
		adapter.markCompleted(appID, filePath);
	}

	@Override
	public void onInstalling(String appId)
	{
		adapter.markInstalling(appId);
	}

	@Override
	public void onStartInstall(String appId)
	{
		adapter.installApk(appId);
	}

	@Override
	public void onInstallSucceeded(String appId)
	{
		adapter.removeItem(appId);
	}

	@Override
	public void onPackageInstalled(String packageName)
	{
		// The lookup runs twice, once to test and once to fetch; packages not in apps are ignored.
		if (indexOfPackage(packageName) != -1)
		{
			adapter.removeItem(apps.get(indexOfPackage(packageName)).getAppID());
		}
	}

	@Override
	public void refreshAppList()
	{
		adapter.setAppList(apps);
	}

	@Override
	public void onAppListChanged(List<String> packageNames)
	{
	}

	@Override
	public void onDownloadsDeleted(List<String> appIds)
	{
		// Each deleted ID is reset the same way as a single deletion.
		for (String appId : appIds){
			adapter.markReadyToUpdate(appId);
		}
	}
}
