package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 浮窗收起按钮实现
 * 
 */
class CollapseButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CollapseButtonListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // State 0 is the collapsed state; the window is redrawn to match.
        FloatWindowManager.currentState = 0;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
