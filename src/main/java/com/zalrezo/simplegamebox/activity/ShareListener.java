/*
 * Reports the outcome of a ShareSDK platform share with one short toast per callback: completion,
 * error or cancel. On error, the throwable's stack trace is printed before the toast.
 */
package com.zalrezo.simplegamebox.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.HashMap;

public class ShareListener implements PlatformActionListener {
	final ScreencapDialogActivity activity;

	public ShareListener(ScreencapDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int i,
			HashMap<String, Object> hashMap) {
		DownloadHelper.showToast("分享成功");
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
		throwable.printStackTrace();
		DownloadHelper.showToast("分享失败");
	}

	@Override
	public void onCancel(Platform platform, int i) {
		DownloadHelper.showToast("取消分享");
	}
}
