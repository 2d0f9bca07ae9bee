/*
 * Turns a result code carried in a message's arg1 into feedback on an app's detail screen. Codes
 * 0, 1, 2 and 5 show toasts for failure, success, a repeat submission and a share. Codes 3 and 4
 * record a like or a dislike: they show updated counts, set the vote flags and lock both vote
 * layouts. The handler reads and writes views of the fragment it was built with. It is built with
 * no Looper argument, so it runs on the looper of the thread that created it. Codes outside 0 to 5
 * change nothing before the base handler runs.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;

class AppDetailHandler extends Handler {
    /**
     * The fragment whose vote flags, count views and vote layouts the messages update.
     */
    final AppDetailFragment fragment;

    AppDetailHandler(AppDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Code 0 means the appraisal was not recorded, so only a toast is shown.
        if (message.arg1 == 0) {
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.commnt_fail));
        } else if (message.arg1 == 1) {
            fragment.liked = false;
            fragment.disliked = false;
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.commnt_success));
        } else if (message.arg1 == 2) {
            // Code 2 means a vote already exists, so both vote layouts stop taking clicks.
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.already_subminted));
            fragment.likeLayout.setClickable(false);
            fragment.dislikeLayout.setClickable(false);
        } else if (message.arg1 == 3) {
            // Code 3 is a recorded like: the like count shown is the stored count plus one, so 41
            // stored likes show as 42, while the dislike count stays as stored.
            fragment.dislikeCountView.setText(String.format(fragment.getString(R.string.app_comment_bad), String.valueOf(fragment.appInfo.getDislikeCount())));
            fragment.likeCountView.setText(String.format(fragment.getString(R.string.app_comment_good), String.valueOf(fragment.appInfo.getLikeCount() + 1)));
            fragment.liked = true;
            fragment.disliked = false;
            Toast.makeText(fragment.context, SimpleGameBoxApplication.getAppContext().getString(R.string.commnt_success), Toast.LENGTH_SHORT).show();
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.commnt_success));
            fragment.likeLayout.setClickable(false);
            fragment.dislikeLayout.setClickable(false);
        } else if (message.arg1 == 4) {
            // Code 4 mirrors code 3 for a dislike: only the dislike count is shown one higher.
            fragment.likeCountView.setText(String.format(fragment.getString(R.string.app_comment_good), String.valueOf(fragment.appInfo.getLikeCount())));
            fragment.dislikeCountView.setText(String.format(fragment.getString(R.string.app_comment_bad), String.valueOf(fragment.appInfo.getDislikeCount() + 1)));
            fragment.disliked = true;
            fragment.liked = false;
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.commnt_success));
            fragment.likeLayout.setClickable(false);
            fragment.dislikeLayout.setClickable(false);
        } else if (message.arg1 == 5) {
            // Code 5 only reports a successful share.
            DownloadHelper.showToast(SimpleGameBoxApplication.getAppContext().getString(R.string.share_success));
        }
        super.handleMessage(message);
    }
}
