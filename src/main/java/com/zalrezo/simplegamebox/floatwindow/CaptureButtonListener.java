package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;

import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 浮窗截图按钮实现
 * 
 */
class CaptureButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CaptureButtonListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View Paramview) {
        FloatWindowManager.currentState=1;
        final Context context = Paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
		// The capture needs root command access; without it only a toast is shown.
		if (DownloadHelper.isCommandAvailable()){
		    manager.captureScreen(Paramview.getContext());
		}else{
			DownloadHelper.showToast("请先获取root");
		}
	}
}
