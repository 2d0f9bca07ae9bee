package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 浮窗工具推荐按钮实现
 * 
 */
class ToolDetailReturnListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ToolDetailReturnListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Closes any open tool detail before switching to state 6, so the detail does not stay
        // over the new view.
        if (manager.toolDetailView != null) {
            manager.toolDetailView.close();
        }
        FloatWindowManager.currentState = 6;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
