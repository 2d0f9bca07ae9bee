/*
 * Loads one page of player comments for the app whose id arrives in the host activity's APP_UUID
 * intent extra, and appends them to the fragment's comment list. The background step stores the
 * tool info and the current page of comments in fields of the fragment. The UI step reads those
 * fields, advances the page, handles a short final page and clears the loading and refreshing
 * flags. An empty or missing page posts message 101 to the fragment's handler, which shows the end
 * tip and removes the footer.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;
import android.view.LayoutInflater;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppCommentListAdapter;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.net.ApiClient;

class CommentLoadTask extends
AsyncTask<Object, Object, Object> {
final PlayersMoreCommentsFragment playersMoreCommentsFragment;
@Override
protected void onPreExecute() {
	
	super.onPreExecute();
}

@Override
protected Object doInBackground(Object... params) {
	return loadComments(params);
}
protected String loadComments(Object... params) {
	
	
	// This runs on the background thread and reads the activity, so the fragment must still be
	// attached while the task runs.
	String appUuid = playersMoreCommentsFragment.getActivity().getIntent()
			.getStringExtra("APP_UUID");
	
	// Get app info
	playersMoreCommentsFragment.toolInfo = ApiClient.getToolInfo(appUuid);
	
	// Get app comment
	if (playersMoreCommentsFragment.appraisal == null) {
		playersMoreCommentsFragment.appraisal = ApiClient.getAppraisal(
				appUuid, playersMoreCommentsFragment.page, StoragePaths.PAGE_SIZE);
	} else {
		playersMoreCommentsFragment.appraisal = ApiClient.getAppraisal(
				appUuid, playersMoreCommentsFragment.page, StoragePaths.PAGE_SIZE);
	}
	return null;
}

@Override
protected void onPostExecute(Object result) {
	if (playersMoreCommentsFragment.appraisal == null
			|| playersMoreCommentsFragment.appraisal.getAppraisal().isEmpty()) {
		if (playersMoreCommentsFragment.commentListView.getFooterViewsCount() > 0) {
			playersMoreCommentsFragment.messageHandler.sendMessage(playersMoreCommentsFragment.messageHandler
					.obtainMessage(101));
			
			playersMoreCommentsFragment.commentListView.setOnScrollListener(null);
		}
	} else {
		// The page advances only when comments came back, so an empty or failed fetch asks for the
		// same page next time.
		playersMoreCommentsFragment.page += 1;
		// A page shorter than PAGE_SIZE is treated as the last one. The loading footer is removed,
		// a fresh view is inflated into footerView, and the scroll listener is dropped.
		if(playersMoreCommentsFragment.appraisal.getAppraisal().size()<StoragePaths.PAGE_SIZE){
			playersMoreCommentsFragment.commentListView.removeFooterView(playersMoreCommentsFragment.footerView);
			playersMoreCommentsFragment.footerView = LayoutInflater.from(playersMoreCommentsFragment.getActivity())
					.inflate(R.layout.list_view_footer_internet_connection, null);
			playersMoreCommentsFragment.commentListView.setOnScrollListener(null);
		}
		// The adapter is created and attached on the first successful page, and later pages append
		// to it.
		if (playersMoreCommentsFragment.commentAdapter == null) {
			playersMoreCommentsFragment.commentAdapter = new AppCommentListAdapter(
					playersMoreCommentsFragment.getActivity());
			playersMoreCommentsFragment.commentAdapter.addItems(playersMoreCommentsFragment.appraisal
					.getAppraisal());
			playersMoreCommentsFragment.commentListView.setAdapter(playersMoreCommentsFragment.commentAdapter);
		} else {
			playersMoreCommentsFragment.commentAdapter.addItems(playersMoreCommentsFragment.appraisal
					.getAppraisal());
		}
		playersMoreCommentsFragment.commentAdapter.notifyDataSetChanged();
	}
	if (playersMoreCommentsFragment.refreshing) {
		playersMoreCommentsFragment.refreshing = false;
	}
	// This is cleared on every outcome, so the fragment can start the next load.
	playersMoreCommentsFragment.loading = false;
}

CommentLoadTask(PlayersMoreCommentsFragment playersMoreCommentsFragment) {
	this.playersMoreCommentsFragment = playersMoreCommentsFragment;
}
}
