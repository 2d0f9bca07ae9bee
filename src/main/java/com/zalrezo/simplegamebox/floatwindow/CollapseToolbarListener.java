package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 收起工具栏实现
 * 
 */
class CollapseToolbarListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CollapseToolbarListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Collapsing the toolbar means returning to state 1 and redrawing the float window for
        // that state.
        FloatWindowManager.currentState = 1;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
