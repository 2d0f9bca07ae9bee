package com.zalrezo.simplegamebox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zalrezo.mobile.util.NetworkUtils;
import com.zalrezo.mobile.util.UserSession;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.Apprasial;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 发表评论：昵称、好评或差评、评论内容，内容为空时不提交。
 * 提交成功后发出 LIKEORDISLIKE_ACTION 广播（附带是否好评），详情更新赞、踩数，评论列表刷新。
 */
public class CommentDialog extends Dialog implements View.OnClickListener {

	private AppInfo appInfo;
	/** 0 时默认好评，否则默认差评 */
	private int commentType;
	private boolean like;
	private EditText nameEdit, contentEdit;
	private RadioButton goodButton, badButton;

	public CommentDialog(Context context, AppInfo appInfo, int commentType) {
		super(context);
		this.appInfo = appInfo;
		this.commentType = commentType;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_commnt_insert_dialog);
		nameEdit = (EditText) findViewById(R.id.app_commnt_name);
		contentEdit = (EditText) findViewById(R.id.app_commnt_insert_context_et);
		goodButton = (RadioButton) findViewById(R.id.app_commnt_insert_good_tv);
		badButton = (RadioButton) findViewById(R.id.app_commnt_insert_bad_tv);
		nameEdit.setText(UserSession.getUserName(getContext()));
		(commentType == 0 ? goodButton : badButton).setChecked(true);
		findViewById(R.id.app_commnt_insert_submit_btn).setOnClickListener(this);
		findViewById(R.id.app_commnt_insert_cancel_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.app_commnt_insert_cancel_btn) {
			dismiss();
			return;
		}
		String content = contentEdit.getText().toString();
		if (!NetworkUtils.isNotEmpty(content)) {
			DownloadHelper.showToast(getContext().getString(R.string.content_cannot_null));
			return;
		}
		if (NetworkUtils.isNotEmpty(nameEdit.getText().toString())) {
			UserSession.setUserName(getContext(), nameEdit.getText().toString().trim());
		}
		like = goodButton.isChecked();
		final Apprasial appraisal = new Apprasial();
		appraisal.setAppID(appInfo.getAppID());
		appraisal.setAppraisalUser(UserSession.getUserName(getContext()));
		appraisal.setAppraisalContent(content);
		appraisal.setLikeOrNot(like);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 结果：0 成功，1 已评价过，-1 失败
				handler.sendMessage(handler.obtainMessage(ApiClient.submitAppraisal(appraisal)));
			}
		}).start();
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				DownloadHelper.showToast(getContext().getString(R.string.commnt_success));
				Intent intent = new Intent("LIKEORDISLIKE_ACTION");
				intent.putExtra("LIKEORDISLIKE_ACTION", like);
				getContext().sendBroadcast(intent);
				dismiss();
			} else if (msg.what == 1) {
				DownloadHelper.showToast(getContext().getString(R.string.already_subminted));
			} else {
				DownloadHelper.showToast(getContext().getString(R.string.commnt_fail));
			}
		}
	};
}
