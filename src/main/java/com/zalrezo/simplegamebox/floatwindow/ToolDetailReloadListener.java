package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具磨刀石按钮实现
 * 
 */
class ToolDetailReloadListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolDetailReloadListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Does nothing if the tool detail view has not been created.
        if (manager.toolDetailView != null) {
            manager.toolDetailView.onDetailButtonClick();
        }
	}
}
