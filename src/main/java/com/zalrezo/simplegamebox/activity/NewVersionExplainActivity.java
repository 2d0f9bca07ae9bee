package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;

/**
 * 新版本介绍
 */
public class NewVersionExplainActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.new_version_explain);
		getSupportActionBar().setTitle(R.string.setting_newversion);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}
}
