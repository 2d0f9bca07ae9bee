/*
 * Handles UI messages for the comments screen. Message 100 shows the share-success toast, and 101
 * shows the end-of-page toast and removes the list's loading footer.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;

class CommentsMessageHandler extends Handler {
	final PlayersMoreCommentsFragment playersMoreCommentsFragment;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(
					R.string.share_success));
			break;
		case 101:
			DownloadHelper.showToast(SimpleGameBoxApplication.getContext().getString(R.string.end_of_page));
			// The comment loader posts message 101 when a page comes back empty while a footer is
			// still shown.
			playersMoreCommentsFragment.commentListView.removeFooterView(playersMoreCommentsFragment.footerView);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	CommentsMessageHandler(PlayersMoreCommentsFragment playersMoreCommentsFragment) {
		this.playersMoreCommentsFragment = playersMoreCommentsFragment;
	}
}
