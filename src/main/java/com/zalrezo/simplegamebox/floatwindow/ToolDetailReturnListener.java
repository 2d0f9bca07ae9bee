/*
 * Closes the tool detail view if there is one, then sets the window state to 6 and redisplays the
 * window, even when no detail view exists.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具推荐按钮实现
 * 
 */
class ToolDetailReturnListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolDetailReturnListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        if (manager.toolDetailView != null) {
            manager.toolDetailView.close();
        }
        FloatWindowManager.currentState = 6;
        manager.showForCurrentState(view.getContext());
	}
}
