/*
 * Handles ShareSDK callbacks for shares from the comments screen. Cancel and error untick the
 * matching platform checkbox: SinaWeibo and QZone by name, and anything else through the third
 * box. Success posts message 100 to the fragment's handler.
 */
package com.zalrezo.simplegamebox.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareResultListener implements PlatformActionListener {
		final PlayersMoreCommentsFragment playersMoreCommentsFragment;

		public ShareResultListener(PlayersMoreCommentsFragment playersMoreCommentsFragment) {
			this.playersMoreCommentsFragment = playersMoreCommentsFragment;
		}

		@Override
		public void onCancel(Platform platform, int action) {
			if (platform.getName().equals("SinaWeibo")) {
				playersMoreCommentsFragment.sinaWeiboCheckBox.setChecked(false);
			} else if (platform.getName().equals("QZone")) {
				playersMoreCommentsFragment.qZoneCheckBox.setChecked(false);
			} else {
				playersMoreCommentsFragment.otherPlatformCheckBox.setChecked(false);
			}
		}

		@Override
		public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
			// The toast is posted through the handler rather than shown here, so it is displayed
			// on the handler's own thread even if the SDK calls back from a worker thread.
			playersMoreCommentsFragment.messageHandler.sendMessage(playersMoreCommentsFragment.messageHandler.obtainMessage(100));
		}

		@Override
		public void onError(Platform platform, int action, Throwable throwable) {
			if (platform.getName().equals("SinaWeibo")) {
				playersMoreCommentsFragment.sinaWeiboCheckBox.setChecked(false);
			} else if (platform.getName().equals("QZone")) {
				playersMoreCommentsFragment.qZoneCheckBox.setChecked(false);
			} else {
				playersMoreCommentsFragment.otherPlatformCheckBox.setChecked(false);
			}
		}
	}
