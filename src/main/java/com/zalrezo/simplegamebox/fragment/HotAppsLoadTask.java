/*
 * Fetches the hot-app list from the server in the background and keeps at most the first six
 * non-null entries in the fragment's hotApps. On the UI thread it hands that list to a grid
 * adapter, created on first use. It then registers the fragment's receiver for SET_UPDATE_ACTION
 * broadcasts and shows the content.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import com.zalrezo.simplegamebox.adapter.HotAppGridAdapter;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

class HotAppsLoadTask extends AsyncTask<Object, Object, Object> {

	final CategorySearchFragment categorySearchFragment;
	protected String loadHotApps(Object... params) {
		List<AppInfo> hotApps = ApiClient.getHotApps();
		Log.i("FFF", "WangJiaBiBeiFragment" + (hotApps != null ? hotApps.size() : 0));
		// A failed fetch leaves an empty list here rather than null.
		categorySearchFragment.hotApps = new ArrayList<AppInfo>();
		if (hotApps != null) {
			for (int i = 0; i < hotApps.size(); i++) {
				// The index check keeps positions 0 to 5 only. A null slot among them is skipped
				// and is not replaced by a later entry.
				if (i < 6 && hotApps.get(i) != null) {
					categorySearchFragment.hotApps.add(hotApps.get(i));
				}
			}
		}
		return null;
	}
	
	protected void onPostExecute(Object result) {
		if (categorySearchFragment.hotApps == null) {
			categorySearchFragment.showEmptyState();
		} else {
			if (categorySearchFragment.hotAppAdapter == null) {
				categorySearchFragment.hotAppAdapter = new HotAppGridAdapter(categorySearchFragment.getActivity());
				
			}
			categorySearchFragment.hotAppAdapter.setItems(categorySearchFragment.hotApps);
			
			categorySearchFragment.hotAppReceiver.register(categorySearchFragment.context, new IntentFilter(
					"SET_UPDATE_ACTION"));
			categorySearchFragment.showContent();
		}
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadHotApps(params);
	}
	
	HotAppsLoadTask(CategorySearchFragment fragment) {
		categorySearchFragment = fragment;
	}
}
