/*
 * On any broadcast it receives, makes the manager's share panel visible if one has been created;
 * the intent's contents are not read.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;

/**
 * 显示分享界面面板
 * 
 * 
 */
class ShowSharePanelReceiver extends BroadcastReceiver {
	final FloatWindowManager manager;

	ShowSharePanelReceiver(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (manager.sharePanelView != null)
			manager.sharePanelView.setVisibility(View.VISIBLE);
	}
}
