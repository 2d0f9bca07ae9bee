/*
 * Starts or stops the daemon service based on the broadcast action. Package added, removed or
 * restarted, and the app's own start notification, all start the service by action within this
 * package. The stop notification stops it by class. Action matching ignores case.
 */
package com.zalrezo.simplegamebox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrezo.simplegamebox.service.DaemonCoreService;

public class DaemonBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String intentAction;
		// A null intent is ignored.
		if (intent != null) {
			intentAction = intent.getAction();
			if (Intent.ACTION_PACKAGE_ADDED.equalsIgnoreCase(intentAction)
					|| Intent.ACTION_PACKAGE_REMOVED.equalsIgnoreCase(intentAction)
					|| Intent.ACTION_PACKAGE_RESTARTED.equalsIgnoreCase(intentAction)) {
				Intent startIntent = new Intent();
				startIntent.setAction("com.zalrezo.simplegamebox.service.DaemonCoreService");
				startIntent.setPackage(context.getPackageName());
				context.startService(startIntent);
			}
			
			if ("com.zalrezo.simplegamebox.NotifyDaemonStart".equalsIgnoreCase(intentAction)) {
				Intent startIntent = new Intent();
				startIntent.setAction("com.zalrezo.simplegamebox.service.DaemonCoreService");
				startIntent.setPackage(context.getPackageName());
				context.startService(startIntent);
			}

			if ("com.zalrezo.simplegamebox.NotifyDaemonStop".equalsIgnoreCase(intentAction)) {
				// Stopping uses an explicit class intent, while starting resolves by action and
				// package.
				Intent stopIntent = new Intent(context, DaemonCoreService.class);
				context.stopService(stopIntent);
			}
		}
	}

}
