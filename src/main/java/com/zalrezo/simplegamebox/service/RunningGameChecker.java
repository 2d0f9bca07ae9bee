/*
 * Timer job that clears float state for games that have stopped. It takes the games
 * SupportedGameDao returns for float status 0. For each game whose package name matches no running
 * process name, it removes the cached bitmap, sets float status to 0 and marks its tech entries as
 * not open.
 */
package com.zalrezo.simplegamebox.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

class RunningGameChecker extends TimerTask {
	
	final DaemonCoreService service;
	
	RunningGameChecker(final DaemonCoreService service) {
		
		this.service = service;
		
	}

	@Override
	public void run() {
		List<SupportedGame> games = SupportedGameDao.getInstance().queryGameByFloatStatusToNO(0);
		
		// Returns early when no games qualify, which avoids the process query.
		if (games == null || games.isEmpty()) {
			return ;
		}
		List<String> showingPackages = new ArrayList<String>();
		ActivityManager am = (ActivityManager) SimpleGameBoxApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		// Process names are compared with package names, so a game whose process has a different
		// name counts as not running.
		for (RunningAppProcessInfo info : processInfos) {
			showingPackages.add(info.processName);
		}
		
		for (SupportedGame game : games) {
			if (!showingPackages.contains(game.getPackageName())) {
				ScreenShareView.bitmapCache.remove(game.getPackageName());
				SupportedGameDao.getInstance().updateFloatStatusByPackageName(game.getPackageName(), 0);
				FloatWindowGameTechDao.getInstance().updateIsOpenByAppIdToFalse(game.getAppID());
			}
		}
		
	}

}
