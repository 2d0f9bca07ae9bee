/*
 * Fetches wind-vane data off the UI thread, then adds one view per entry to the activity's
 * container. The two steps share state through the activity: doInBackground stores the list from
 * ApiClient in activity.windVaneInfos and returns null, and onPostExecute reads that field back on
 * the UI thread.
 */
package com.zalrezo.simplegamebox.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalrezo.simplegamebox.net.ApiClient;

public class LoadWindVaneTask extends AsyncTask<String, String, String> {

	final SimpleGameBoxMainActivity activity;

	@Override
	protected String doInBackground(String... params) {
		return loadWindVanes(params);
	}

	@Override
	protected void onPostExecute(String result) {
		addWindVaneViews(result);
	}

	protected LoadWindVaneTask(SimpleGameBoxMainActivity activity) {
		this.activity = activity;
	}

	protected String loadWindVanes(String... params) {
		activity.windVaneInfos = ApiClient.getWindVaneInfos();
		return null;
	}

	protected void addWindVaneViews(String result) {
		// A null list adds no views, and super.onPostExecute is called only when the list is
		// present.
		if (activity.windVaneInfos != null) {
			int size = activity.windVaneInfos.size();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			for (int i = 0; i < size; i++) {
				View windVaneView = activity.createWindVaneView(activity.windVaneInfos.get(i));
				activity.container.addView(windVaneView, layoutParams);
			}
			super.onPostExecute(result);
		}
	}
}
