/*
 * Forwards the click to the tool panel view's onPanelButtonClick when the manager holds one; with
 * no panel, the click is ignored.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具磨刀石按钮实现
 * 
 */
class ToolPanelReloadListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolPanelReloadListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        if (manager.toolPanelView != null) {
            manager.toolPanelView.onPanelButtonClick();
        }
	}
}
