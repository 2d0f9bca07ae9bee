/*
 * Timer job that posts to the service's handler. If a game is in the foreground it shows the float
 * windows for the current state; otherwise it hides them all.
 */
package com.zalrezo.simplegamebox.service;

import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;

import java.util.TimerTask;

class HandlerPostTask extends TimerTask  {
	
	final DaemonCoreService service;
	
	HandlerPostTask(final DaemonCoreService service) {
		
		this.service = service;
		
	}

	@Override
	public void run() {
		// Window calls go through the handler rather than running on the timer thread; the
		// handler's thread is set by the service.
		service.handler.post(new Runnable() {
			@Override
			public void run() {
				if (service.checkForegroundGame()) {
					FloatWindowManager.getInstance().showForCurrentState(service.getApplicationContext());
				} else {
					FloatWindowManager.getInstance().hideAllWindows(service.getApplicationContext());
				}
			}
		});
	}

}
