/*
 * Saves the app list from the startup-setting view through AppToolConfigurationDao in a single
 * insertOrUpdate call, then returns the float window to state 1. The save happens before the state
 * change and the redisplay.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.List;

/**
 * 浮窗开机自启动界面完成按钮实现
 * 
 */
class StartupSettingDoneListener implements View.OnClickListener {
	final FloatWindowManager manager;

	StartupSettingDoneListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        List<AppInfo> appInfoList = manager.startupSettingView.getAppInfoList();
        AppToolConfigurationDao.getInstance().insertOrUpdate(appInfoList);
        FloatWindowManager.currentState=1;
        manager.showForCurrentState(view.getContext());
	}
}
