package com.zalrezo.simplegamebox.activity;

import com.zalrezo.mobile.app.CyjhSlidingFragmentActivity;
import com.zalrezo.simplegamebox.R;

/**
 * 主界面：侧滑菜单与工具列表
 */
public class SimpleGameBoxMainActivity extends CyjhSlidingFragmentActivity {

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.simplegamebox_main_layout);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }
}
