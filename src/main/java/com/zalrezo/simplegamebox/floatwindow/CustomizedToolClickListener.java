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

	CustomizedToolClickListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
		Context context = paramview.getContext();
		// A null tag selects state 2 instead of launching an app.
		AppInfo localAppInfo = (AppInfo) paramview.getTag();
		if (localAppInfo != null) {
			String oldPackageName = manager.getCurrentPackageName(context);
			Intent localIntent = AppUtil.getLaunchIntent(paramview.getContext(),
					localAppInfo.getPackageName());
			if (localIntent != null) {
				// Switches the window to the target app's saved float status only when the target
				// is a supported game and its tools show on startup.
				if (SupportedGameDao.getInstance().containsPackage(
						localAppInfo.getPackageName())
						&& AppToolConfigurationDao.getInstance()
								.showOnAppStartup(localAppInfo.getPackageName())) {
                    FloatWindowManager.setCurrentPackageName(localAppInfo.getPackageName());
                    // Saves float status 1 for the previously active package before switching.
                    SupportedGameDao.getInstance().updateFloatStatusByPackageName(oldPackageName,1);
					SupportedGame localSupportedGameModel2 = SupportedGameDao
							.getInstance().queryForPackagename(
									localAppInfo.getPackageName());
	                //删除事件
					manager.removeAppToolsView(context);
	                // The target's SupportedGame row is assumed to exist, since containsPackage
	                // returned true.
	                FloatWindowManager.currentState=localSupportedGameModel2.getAppFloatStatus();
				}
				paramview.getContext().startActivity(localIntent);
			} else {
				FloatWindowManager.currentState = 1;
				DownloadHelper.showToast("打开错误");
			}
		} else {
            FloatWindowManager.currentState = 2;
		}

        // Every path ends by redrawing the float window for whatever state was set above.
        manager.showForCurrentState(context, new String[0]);
	}
}
