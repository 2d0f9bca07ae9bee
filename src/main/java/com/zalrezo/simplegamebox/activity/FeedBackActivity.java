package com.zalrezo.simplegamebox.activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 意见反馈：内容、设备信息和是否root安装交给DownloadHelper.sendFeedback
 */
public class FeedBackActivity extends CyjhSherlockFragmentActivity {

	private EditText contentEdit;

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.feedback_layout);
		getSupportActionBar().setTitle(R.string.feed_back_title);
	}

	@Override
	protected void initViews() {
		contentEdit = (EditText) findViewById(R.id.suggest_context_tv);
		findViewById(R.id.suggest_submit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = contentEdit.getText().toString().trim();
				if (content.length() == 0) {
					DownloadHelper.showToast(getString(R.string.content_cannot_null));
					return;
				}
				DownloadHelper.sendFeedback(FeedBackActivity.this, content,
						Build.MODEL + " Android " + Build.VERSION.RELEASE,
						String.valueOf(DownloadHelper.getPrefBoolean(FeedBackActivity.this, "RootInstall")));
				finish();
			}
		});
	}

	@Override
	protected void initData() {
	}
}
