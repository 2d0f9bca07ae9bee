package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * 浮窗工具推荐界面，向左滑动按钮实现
 * 
 */
class RecommendSlideLeftListener implements View.OnClickListener {
	final FloatWindowManager manager;

	RecommendSlideLeftListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Goes back to state 1 and redraws the float window for that state.
        FloatWindowManager.currentState = 1;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
	}
}
