/*
 * Starts the daemon service when this receiver gets a broadcast.
 */
package com.zalrezo.simplegamebox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听开机事件
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The incoming intent is reused: its action is replaced and it is limited to this app's
		// package, so the service is resolved inside this app.
		intent.setAction("com.zalrezo.simplegamebox.service.DaemonCoreService");
		intent.setPackage(context.getPackageName());
		context.startService(intent);
	}

}
