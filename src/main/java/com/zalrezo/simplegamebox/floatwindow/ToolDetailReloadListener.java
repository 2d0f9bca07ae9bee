/*
 * Forwards the click to the tool detail view's onDetailButtonClick when that view exists;
 * otherwise nothing happens.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具磨刀石按钮实现
 * 
 */
class ToolDetailReloadListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolDetailReloadListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        if (manager.toolDetailView != null) {
            manager.toolDetailView.onDetailButtonClick();
        }
	}
}
