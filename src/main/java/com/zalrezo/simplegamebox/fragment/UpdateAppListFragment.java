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
		// Opaque light grey background for the list page.
		view.setBackgroundColor(0xFFDDDDDD);
		listView = (ListView) view.findViewById(R.id.mView);
		emptyView = (TextView) view.findViewById(R.id.empty);
		// The list is filled asynchronously; apps may be null until the task finishes, which
		// indexOfPackage handles.
		new UpdateAppLoadTask(UpdateAppListFragment.this).execute();
		return view;
	}
	
	public void loadData(){};

	/** 页标题显示可更新的数目 */
	void updateTitle()
	{
		getActivity().setTitle(getString(R.string.tab_view_updatable) + "(" + adapter.getCount() + ")");
	}

	/**
	 * Returns the position of the app with this package name, or -1 when the name or the list is
	 * null or there is no match.
	 */
	private int indexOfPackage(String pn)
	{
		int rt = -1;
		if (pn == null || apps == null)
		{
			return rt;
		}
		for (int i = 0; i < apps.size(); i++)
		{
			AppInfo li = apps.get(i);
			if (pn.equals(li.getPackageName()))
			{
				rt = i;
				break;
			}
		}
		return rt;
	}

	@Override
	public void onDownloadWaiting(String packageName)
	{
		adapter.markWaiting(packageName);
	}

	@Override
	public void onDownloadStart(Bundle extras)
	{
		// Progress events are keyed by the "APP_UUID" extra, and the event is ignored without it.
		String appID = extras.getString("APP_UUID");
		if (appID != null)
		{
			String downloadSpeed = DownloadHelper.formatSpeed(extras.getDouble("DOWNLOAD_PROGRESS_SPEED"));
			long totalSize = extras.getLong("DOWNLOAD_PROGRESS_TOTALSIZE", 0L);
			long downloadedSize = extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0L);
			String savePath = extras.getString("DOWNLOAD_SAVE_PATH");
			int percent = extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0);
			adapter.updateDownloadProgress(appID, downloadSpeed, percent, downloadedSize, totalSize, savePath);
		}
	}

	@Override
	public void onDownloadDisconnected(String packageName)
	{
		adapter.markDisconnected(packageName);
	}

	@Override
	public void onDownloadPaused(String packageName)
	{
		adapter.markPaused(packageName);
	}
	@Override
	public void onDownloadProgress(Bundle extras)
	{
		int percent = extras.getInt("DOWNLOAD_PROGRESS_PERCENT", 0);
		String appID = extras.getString("APP_UUID");
		double speed = extras.getDouble("DOWNLOAD_PROGRESS_SPEED");
		long downladedSize = extras.getLong("DOWNLOAD_PROGRESS_DOWNLOADED_SIZE", 0L);
		String downloadSpeed = DownloadHelper.formatSpeed(speed);
		this.adapter.setDownloadProgress(appID, percent);
		adapter.updateDownloadedBytes(appID, downloadSpeed, downladedSize);
	}

	@Override
	public void onDownloadDeleted(String packageName)
	{
		adapter.markReadyToUpdate(packageName);
	}

	@Override
	public void onDownloadFailed(String packageName)
	{
		adapter.markReadyToUpdate(packageName);
	}

	@Override
	public void onDownloadComplete(Bundle extras)
	{
		// The "APP_UUID" extra is passed where a package name is expected.
		String packageName = extras.getString("APP_UUID");
		String filePath = extras.getString("DOWNLOAD_SAVE_PATH");
		adapter.markCompleted(packageName, filePath);
	}

	@Override
	public void onInstalling(String packageName)
	{
		adapter.markInstalling(packageName);
	}

	@Override
	public void onStartInstall(String packageName)
	{
		adapter.installApk(packageName);
	}

	@Override
	public void onInstallSucceeded(String packageName)
	{
		adapter.removeItem(packageName);
	}

	@Override
	public void onPackageInstalled(String packageName)
	{
		if (indexOfPackage(packageName) != -1)
		{
			// The adapter removes rows by app ID, so the package name is first mapped to its
			// AppInfo.
			adapter.removeItem(apps.get(indexOfPackage(packageName)).getAppID());
		}
	}

	@Override
	public void refreshAppList()
	{
		adapter.setAppList(apps);
	}

	@Override
	public void onAppListChanged(List<String> packageName)
	{
	}

	@Override
	public void onDownloadsDeleted(List<String> packageName)
	{
		// Every app whose download was deleted goes back to the ready-to-update state.
		for (String p : packageName){
			adapter.markReadyToUpdate(p);
		}
	}
}
