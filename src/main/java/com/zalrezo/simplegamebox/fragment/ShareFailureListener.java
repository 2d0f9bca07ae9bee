/*
 * Reacts to ShareSDK callbacks for shares from the comments screen. On cancel or error it unticks
 * the checkbox of the platform involved: SinaWeibo and QZone are matched by name, and any other
 * platform maps to the third box. Success does nothing here.
 */
package com.zalrezo.simplegamebox.fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class ShareFailureListener implements PlatformActionListener {
		final PlayersMoreCommentsFragment playersMoreCommentsFragment;
		
		public ShareFailureListener(PlayersMoreCommentsFragment playersMoreCommentsFragment) {
			this.playersMoreCommentsFragment = playersMoreCommentsFragment;
		}

		@Override
		public void onCancel(Platform platform, int action) {
			// Names are compared exactly, so any other name, including a differently spelled one,
			// unticks otherPlatformCheckBox.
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
