/*
 * Launches the app behind a tapped custom-tool entry, whose AppInfo is carried in the view's tag,
 * and then redisplays the float window for whatever state the click left. When the target is a
 * supported game that is set to show tools on startup, the manager's tracked package is switched
 * to it before the launch.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalrezo.mobile.util.AppUtil;
import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * 浮窗自定义工具列表点击实现
 * 
 */
class CustomizedToolClickListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CustomizedToolClickListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
		Context context = view.getContext();
		AppInfo appInfo = (AppInfo) view.getTag();
		if (appInfo != null) {
			String oldPackageName = manager.getCurrentPackageName(context);
			Intent launchIntent = AppUtil.getLaunchIntent(view.getContext(),
					appInfo.getPackageName());
			if (launchIntent != null) {
				// Both checks must hold; if either fails, the app is still launched but the
				// tracked package and state stay unchanged.
				if (SupportedGameDao.getInstance().containsPackage(
						appInfo.getPackageName())
						&& AppToolConfigurationDao.getInstance()
								.showOnAppStartup(appInfo.getPackageName())) {
                    FloatWindowManager.setCurrentPackageName(appInfo.getPackageName());
                    // Stores 1 as the float status of the game being left. The same status field
                    // is read below for the game being entered.
                    SupportedGameDao.getInstance().updateFloatStatusByPackageName(oldPackageName,1);
					SupportedGame targetGame = SupportedGameDao
							.getInstance().queryForPackagename(
									appInfo.getPackageName());
	                //删除事件
					manager.removeAppToolsView(context);
	                // The new window state is taken from the target game's stored float status.
	                FloatWindowManager.currentState=targetGame.getAppFloatStatus();
				}
				view.getContext().startActivity(launchIntent);
			} else {
				FloatWindowManager.currentState = 1;
				DownloadHelper.showToast("打开错误");
			}
		} else {
            // A view with no tag launches nothing and switches the window to state 2.
            FloatWindowManager.currentState = 2;
		}

        manager.showForCurrentState(context);
	}
}
