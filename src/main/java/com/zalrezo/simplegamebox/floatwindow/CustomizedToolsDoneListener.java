/*
 * Saves the tools chosen in the customization view as the current app's configuration, then
 * returns the float window to state 1. The view's list passes through getCheckedPackageNames into
 * a new AppToolConfiguration keyed by the current app's ID.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppToolConfiguration;

import java.util.List;

/**
 * 浮窗工具栏自定义列表点击 完成按钮实现
 * 
 */
class CustomizedToolsDoneListener implements View.OnClickListener {
	final FloatWindowManager manager;

	CustomizedToolsDoneListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        List<AppInfo> toolList = manager.customizedToolsView
				.getCustomizedAppToolList();
		AppInfo info = manager.getCurrentAppInfo(view
                .getContext());
		// The new object carries only the app ID and the tool list; no other fields are set here.
		AppToolConfiguration configuration = new AppToolConfiguration();
		configuration.setAppID(info.getAppID());
        configuration
                .setCustomizedToolList(manager.getCheckedPackageNames(toolList));
		AppToolConfigurationDao.getInstance().insertOrUpdate(
                configuration);
        FloatWindowManager.currentState=1;
        manager.showForCurrentState(view.getContext());
	}
}
