package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具磨刀石按钮实现
 * 
 */
class ToolPanelReloadListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolPanelReloadListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Does nothing if the tool panel has not been created.
        if (manager.toolPanelView != null) {
            manager.toolPanelView.onPanelButtonClick();
        }
	}
}
