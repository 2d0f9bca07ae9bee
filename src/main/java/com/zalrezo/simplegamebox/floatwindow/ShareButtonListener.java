package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 浮窗分享按钮实现
 * 
 */
class ShareButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ShareButtonListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // State 3 is the share state; the window is redrawn to match.
        FloatWindowManager.currentState = 3;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
