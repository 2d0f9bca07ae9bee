/*
 * Starts a screenshot for sharing, and first flags ScreenShareView to use system capture. Only
 * when external storage is mounted and the root command is available does it register the share
 * receiver, create the capture directory and move the window to state 4. Each failed check shows
 * its own toast instead.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.IntentFilter;
import android.view.View;

import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import java.io.File;

/**
 * 分享截屏按钮实现
 * 
 * 
 */
class ShareCaptureButtonListener implements View.OnClickListener {
	final FloatWindowManager manager;

	ShareCaptureButtonListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        ScreenShareView.useSystemCapture = true;
		if (DownloadHelper.isExternalStorageMounted())
        {
            if (DownloadHelper.isCommandAvailable()) {
                // Registered before state 4 is shown, so the capture-finished broadcast can reach
                // it.
                manager.shareReceiver.register(view.getContext(),
                        new IntentFilter("SCREEN_CAP_FINISH_ACTION"));
                File screenshotDir = new File(StoragePaths.SCREEN_CAP_DIR);
                if (!screenshotDir.exists()) {
                    screenshotDir.mkdirs();
                }
                FloatWindowManager.currentState = 4;
                manager.showForCurrentState(view.getContext());
            }
            else
            {
                DownloadHelper.showToast("截屏失败，请先获取root权限");
            }
        }else
        {
            DownloadHelper.showToast("请先插入SDcard");
        }
	}
}
