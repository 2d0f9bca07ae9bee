package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 浮窗截图按钮 实现
 * 
 */
class CaptureReturnListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CaptureReturnListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Resets the float window to state 1 and redraws it for that state.
        FloatWindowManager.currentState = 1;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
