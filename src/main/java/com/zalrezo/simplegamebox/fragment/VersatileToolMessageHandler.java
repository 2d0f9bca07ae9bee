/*
 * Hides the second child of the versatile tool list's footer when message 100 arrives, which the
 * tool loader sends after a short page. Other messages are ignored.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.Handler;
import android.os.Message;

class VersatileToolMessageHandler extends Handler {
	final VersatileToolFragment versatileToolFragment;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			android.widget.FrameLayout footer = (android.widget.FrameLayout) versatileToolFragment.footerView;
			footer.getChildAt(1).setVisibility(android.view.View.GONE);
			super.handleMessage(msg);
			break;
		default:
			break;
		}
	}

	VersatileToolMessageHandler(VersatileToolFragment versatileToolFragment) {
		this.versatileToolFragment = versatileToolFragment;
	}
}
