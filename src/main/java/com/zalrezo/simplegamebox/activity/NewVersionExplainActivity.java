package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;

public class NewVersionExplainActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}
}
