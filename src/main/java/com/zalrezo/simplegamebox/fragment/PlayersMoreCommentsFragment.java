/*
 * Shows players' comments for one app, page by page, and shares new comments. onCreateView adds a
 * footer, starts CommentLoadTask, and installs a scroll listener that requests the next page when
 * the end of the list comes into view and no load is running. page, loading and commentAdapter are
 * fields that the task and the message handler can reach. A broadcast registered in onCreate
 * restarts from page 1 and shares a text to each checked platform; checking a box first authorizes
 * that platform.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.AppCommentListAdapter;
import com.zalrezo.simplegamebox.model.AppCommentSummary;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * 玩家评论：分页加载（CommentLoadTask），滑到列表底部加载下一页。
 * 发表评论后从第一页重新加载，并分享到勾选的平台（勾选时先授权）。
 */
public class PlayersMoreCommentsFragment extends SimpleGameBoxBaseFragment {

	/**
	 * Supplies the app name for the share text, so it must be set before the broadcast arrives.
	 */
	AppInfo toolInfo;
	AppCommentSummary appraisal;
	/** 下一次加载的页码，从1开始 */
	int page = 1;
	ListView commentListView;
	View footerView;
	AppCommentListAdapter commentAdapter;
	/**
	 * Set true by loadComments before the task starts; it must be cleared when a page finishes, or
	 * the scroll listener never loads again.
	 */
	boolean loading;
	boolean refreshing;
	CheckBox sinaWeiboCheckBox, qZoneCheckBox, otherPlatformCheckBox;
	CommentsMessageHandler messageHandler = new CommentsMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the unregister in onDestroy, so the receiver spans the fragment's whole life
		// rather than its view's.
		commentReceiver.register(getActivity(), new IntentFilter("LIKEORDISLIKE_ACTION"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_comment_more, container, false);
		commentListView = (ListView) view.findViewById(R.id.playrs_comments_more_lv);
		sinaWeiboCheckBox = (CheckBox) view.findViewById(R.id.cb_share_sinaweibo);
		qZoneCheckBox = (CheckBox) view.findViewById(R.id.cb_share_qzone);
		otherPlatformCheckBox = (CheckBox) view.findViewById(R.id.cb_share_renren);
		sinaWeiboCheckBox.setOnCheckedChangeListener(authorizeListener);
		qZoneCheckBox.setOnCheckedChangeListener(authorizeListener);
		otherPlatformCheckBox.setOnCheckedChangeListener(authorizeListener);

		footerView = inflater.inflate(R.layout.list_view_footer_internet_connection, null);
		commentListView.addFooterView(footerView);
		loadComments();
		// AbsListView calls onScroll as soon as a listener is set; by then loadComments has
		// already set loading, so no second load starts.
		commentListView.setOnScrollListener(scrollListener);
		return view;
	}

	@Override
	public void onDestroy() {
		commentReceiver.unregister();
		super.onDestroy();
	}

	void loadComments() {
		loading = true;
		new CommentLoadTask(this).execute();
	}

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// 页脚出现时加载下一页
			if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
				loadComments();
			}
		}
	};

	/** 勾选平台时授权，失败或取消时由 ShareFailureListener 取消勾选；平台名在复选框的 tag 里 */
	private CompoundButton.OnCheckedChangeListener authorizeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton button, boolean checked) {
			// Only checking a box calls the SDK; unchecking makes no call.
			if (checked) {
				Platform platform = ShareSDK.getPlatform(getActivity(), (String) button.getTag());
				platform.setPlatformActionListener(new ShareFailureListener(PlayersMoreCommentsFragment.this));
				platform.authorize();
			}
		}
	};

	/** CommentDialog 发表成功后的广播 */
	private BroadcastReceiver commentReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// page 1 and a null commentAdapter make the next load start over instead of appending
			// to the old rows.
			refreshing = true;
			page = 1;
			commentAdapter = null;
			loadComments();

			for (CheckBox box : new CheckBox[] { sinaWeiboCheckBox, qZoneCheckBox, otherPlatformCheckBox }) {
				// Each checked platform gets its own share with the same text: a hint string, the
				// app name, then a description string.
				if (box.isChecked()) {
					Platform platform = ShareSDK.getPlatform(getActivity(), (String) box.getTag());
					Platform.ShareParams params = new Platform.ShareParams();
					params.text = getString(R.string.n_share_desc_hint) + toolInfo.getAppName() + getString(R.string.n_share_desc);
					// Share results go to ShareResultListener, while authorization uses
					// ShareFailureListener.
					platform.setPlatformActionListener(new ShareResultListener(PlayersMoreCommentsFragment.this));
					platform.share(params);
				}
			}
		}
	};
}
