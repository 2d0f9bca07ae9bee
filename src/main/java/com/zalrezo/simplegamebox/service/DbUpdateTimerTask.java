/*
 * Timer job that starts the app-info and supported-game sync tasks at most once a day, storing the
 * last start time in shared preferences.
 */
package com.zalrezo.simplegamebox.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimerTask;

/**
 * 更新数据库
 */
class DbUpdateTimerTask extends TimerTask {

	final DaemonCoreService service;

	DbUpdateTimerTask(DaemonCoreService daemonCoreService) {

		service = daemonCoreService;

	}

	@Override
	public void run() {

		Long current = System.currentTimeMillis();
		SharedPreferences sp = service.getSharedPreferences("SharedPreferencesFile", Context.MODE_PRIVATE);
		Long last=0L;
		if(sp.contains("LAST_DB_UPDATE_TIME")){
			last = sp.getLong("LAST_DB_UPDATE_TIME",0L);
		}
		// If no time is stored, last is 0, so the first run always syncs. Example: a sync 20 hours
		// ago gives 72,000,000 ms, which is below 86,400,000, so nothing starts.
		long period = current-last;
		if(period>1000*60*60*24){  //1 day
			new AppInfoSyncTask(service).execute();  //工具的信息的后台任务
			new SupportedGameSyncTask(service).execute(); //获取游戏的列表的后台任务
			SharedPreferences.Editor editor = sp.edit();
			// The time is saved when the tasks are started, not when they finish, so a failed sync
			// waits a full day before the next try.
			editor.putLong("LAST_DB_UPDATE_TIME",current);
			editor.commit();
		}

	}

}
