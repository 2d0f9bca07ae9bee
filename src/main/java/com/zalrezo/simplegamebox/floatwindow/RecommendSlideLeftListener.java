/*
 * Handles the recommendation view's slide-left button by setting the shared window state to 1 and
 * redisplaying the float window for it.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 浮窗工具推荐界面，向左滑动按钮实现
 * 
 */
class RecommendSlideLeftListener implements View.OnClickListener {
	final FloatWindowManager manager;

	RecommendSlideLeftListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState = 1;
        manager.showForCurrentState(view.getContext());
	}
}
