package com.zalrezo.simplegamebox.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 发送广播
 */
public class BroadcastSender {
	/** send 的 type：value 是广播的 action */
	public static final String action = "action";

	/**
	 * @param type   value 的含义，见 action
	 * @param extras 附带的数据，可为null
	 */
	public static void send(Context context, String type, Bundle extras, String value) {
		Intent intent = new Intent();
		// Only type "action" sets an action. Any other type sends the extras with no action set.
		if (action.equals(type)) {
			intent.setAction(value);
		}
		if (extras != null) {
			intent.putExtras(extras);
		}
		context.sendBroadcast(intent);
	}
}
