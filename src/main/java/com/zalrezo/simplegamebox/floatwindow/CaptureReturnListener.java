/*
 * Returns the float window to state 1 on click, by setting the shared static state and asking the
 * manager to redisplay the window for it.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗截图按钮 实现
 * 
 */
class CaptureReturnListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CaptureReturnListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState = 1;
        manager.showForCurrentState(view.getContext());
	}
}
