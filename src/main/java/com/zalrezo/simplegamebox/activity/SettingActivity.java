package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.fragment.SettingFragment;

/**
 * 设置页面，内容为SettingFragment
 */
public class SettingActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.ll_common_setting_fragment);
		getSupportActionBar().setTitle(R.string.setting_title);
	}

	@Override
	protected void initViews() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.ll_common_setting_fragment, new SettingFragment()).commit();
	}

	@Override
	protected void initData() {
	}
}
