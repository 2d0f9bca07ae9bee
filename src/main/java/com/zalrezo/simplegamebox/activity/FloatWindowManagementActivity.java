package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.fragment.FloatWindowManagementFragment;

/**
 * 悬浮窗管理：已安装的支持游戏，逐个开关悬浮窗
 */
public class FloatWindowManagementActivity extends CyjhSherlockFragmentActivity {

	private FloatWindowManagementFragment fragment;

	@Override
	protected void initVariables() {
		fragment = new FloatWindowManagementFragment();
	}

	@Override
	protected void initLayout() {
	}

	@Override
	protected void initViews() {
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		getSupportFragmentManager().executePendingTransactions();
	}

	@Override
	protected void initData() {
		fragment.loadDataIfNeeded();
	}
}
