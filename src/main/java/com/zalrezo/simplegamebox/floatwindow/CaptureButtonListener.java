/*
 * Handles the float window's capture button. The window first returns to state 1, and then the
 * screen is captured only when DownloadHelper reports the command is available; otherwise a toast
 * asks the user to get root.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 浮窗截图按钮实现
 * 
 */
class CaptureButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CaptureButtonListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState=1;
        manager.showForCurrentState(view.getContext());
		if (DownloadHelper.isCommandAvailable()){
		    manager.captureScreen(view.getContext());
		}else{
			DownloadHelper.showToast("请先获取root");
		}
	}
}
