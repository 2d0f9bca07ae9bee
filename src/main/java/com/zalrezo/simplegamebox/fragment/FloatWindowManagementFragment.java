/*
 * Shows a list of apps for floating-window settings and keeps it in step with package installs,
 * updates and removals. loadData hands loading to FloatWindowLoadTask, and createContentView wires
 * a ListView to the adapter built in onCreate. Tapping a row opens AppDetailActivity for that app.
 * packageReceiver edits appList in place, using indexOfPackage to find entries and loadAppInfo to
 * build new ones, then tells the adapter to refresh. onDestroy unregisters the receiver only when
 * receiverRegistered is true.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalrezo.mobile.util.Logger;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.adapter.InstalledAppFloatWindowSettingListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManagementFragment extends SimpleGameBoxLoadingFragment{

	ListView listView;
	List<Fragment> fragments=new ArrayList<Fragment>();
	InstalledAppFloatWindowSettingListAdapter adapter;
	
	List<AppInfo> appList;
	
	@Override
	public void loadData() {
		new FloatWindowLoadTask(this).execute();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate so the adapter already exists when createContentView attaches it to
		// the list.
		adapter=new InstalledAppFloatWindowSettingListAdapter(getActivity());
	}

	@Override
	protected View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ListView layout=(ListView)inflater.inflate(R.layout.list_content_layout, null);
		listView=(ListView) layout.findViewById(R.id.list_view);
		listView.setDivider(getResources().getDrawable(R.drawable.listview_line));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read back from the list's own adapter, and its app ID is passed to
				// the detail screen under the "APP_UUID" key.
				AppInfo appInfo=(AppInfo) listView.getAdapter().getItem(position);
				Intent intent=new Intent(getActivity(),AppDetailActivity.class);
				intent.putExtra("APP_UUID", appInfo.getAppID());
				startActivity(intent);
			}
		});
		listView.setAdapter(adapter);
		return layout;
	}

	/**
	 * 没有可设置的游戏
	 */
	void showEmptyState() {
		showErrorView();
	}

	boolean receiverRegistered;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 101:
			Logger.log("resultCode"+resultCode);
			break;

		default:
			break;
		}
	}

	BroadcastReceiver packageReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Package broadcasts carry a "package:" URI, so the scheme-specific part is the bare
			// package name.
			String pkg = intent.getData().getSchemeSpecificPart();
			if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
				AppInfo app = loadAppInfo(pkg);
				// New installs go to the top of the list, at index 0.
				appList.add(0, app);
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
				if (indexOfPackage(pkg) != -1) {
					appList.remove(indexOfPackage(pkg));
				}
			} else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
				// For an update, an entry already in the list is replaced where it stands, and an
				// unknown package is added at the top like a fresh install.
				int index = indexOfPackage(pkg);
				AppInfo app = loadAppInfo(pkg);
				if (index != -1) {
					appList.set(index, app);
				} else {
					appList.add(0, app);
				}
			}
			adapter.notifyDataSetChanged();
		}
	};
	final AppInfo loadAppInfo(String packageName) {
		PackageInfo pkgInfo = null;
		// If the package is not installed, the exception is only printed and pkgInfo stays null,
		// which is still passed to DownloadHelper.toAppInfo.
		try {
			pkgInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return DownloadHelper.toAppInfo(getActivity(), pkgInfo);
	}
	
	/**
	 * Linear scan that returns the index of the first app whose package name equals pkg. It
	 * returns -1 when pkg is null, appList is null or nothing matches; with packages [a, b, c],
	 * "b" gives 1.
	 */
	final int indexOfPackage(String pkg) {
		int index = -1;
		if (pkg == null) {
			return -1;
		}
		if (appList != null) {
			int i = 0;
			for (AppInfo app : appList) {
				if (pkg.equals(app.getPackageName())) {
					index = i;
					break;
				}
				i++;
			}
		}
		return index;
	}
	@Override
	public void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// the flag guards the call.
		if(receiverRegistered){
			getActivity().unregisterReceiver(packageReceiver);
		}
		super.onDestroy();
	}
	
	
}
