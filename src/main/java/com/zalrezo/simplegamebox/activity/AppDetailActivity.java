/*
 * Activity whose screen comes entirely from the app_detail_layout resource. Every other lifecycle
 * hook is empty, so no variables, views or data are set up in this class.
 */
package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;

/**
 * 应用详情：上方 AppDetailFragment，下方 PlayersMoreCommentsFragment，都读取 intent 的 APP_UUID
 */
public class AppDetailActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.app_detail_layout);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}
}
