/*
 * On click, sets the shared static window state to 1 and has the manager redisplay the float
 * window for that state.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 收起工具栏实现
 * 
 */
class CollapseToolbarListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CollapseToolbarListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState = 1;
        manager.showForCurrentState(view.getContext());
	}
}
