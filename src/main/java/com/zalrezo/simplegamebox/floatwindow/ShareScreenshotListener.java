/*
 * Copies the text typed in the share panel into the shared static shareText, then asks the manager
 * to share the screenshot.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

/**
 * 分享截图按钮实现
 * 
 */
class ShareScreenshotListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ShareScreenshotListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.shareText = manager.sharePanelView.getEtScreenShare()
				.getText().toString();
        manager.shareScreenshot(view.getContext());
	}
}
