/*
 * Collapses the float window on click: sets the shared static state to 0, then has the manager
 * show the window for that state.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗收起按钮实现
 * 
 */
class CollapseButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CollapseButtonListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState = 0;
        manager.showForCurrentState(view.getContext());
	}
}
