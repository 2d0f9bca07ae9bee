package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.fragment.VersatileToolFragment;

/**
 * 一个工具分类的列表，由extra "category"（VersatileToolFragment读取）与"title"打开
 */
public class VersatileToolActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.common_versatile_tool_layout);
	}

	@Override
	protected void initViews() {
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		if (getSupportFragmentManager().findFragmentById(R.id.ll_common_versatile_tool_fragment) == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.ll_common_versatile_tool_fragment, new VersatileToolFragment()).commit();
		}
	}

	@Override
	protected void initData() {
	}
}
