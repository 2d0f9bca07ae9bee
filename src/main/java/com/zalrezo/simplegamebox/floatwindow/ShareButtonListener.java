package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗分享按钮实现
 * 
 */
class ShareButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ShareButtonListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	/**
	 * currentState is static and shared; the redraw below reads the value set here.
	 */
	@Override
	public void onClick(View view) {
        // State 3 shows the startup setting; the window is redrawn to match.
        FloatWindowManager.currentState = 3;
        manager.showForCurrentState(view.getContext());
	}
}
