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

	CustomizedToolsDoneListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Saves the edited tool list under the current app's ID, then returns to state 1.
        // getCurrentAppInfo must not return null.
        List<AppInfo> localList = manager.customizedToolsView
				.getCustomizedAppToolList();
		AppInfo info = manager.getCurrentAppInfo(paramview
                .getContext());
		AppToolConfiguration localAppToolConfigurationModel = new AppToolConfiguration();
		localAppToolConfigurationModel.setAppID(info.getAppID());
        localAppToolConfigurationModel
                .setCustomizedToolList(manager.getCheckedPackageNames(localList));
		AppToolConfigurationDao.getInstance().insertOrUpdate(
                localAppToolConfigurationModel);
        FloatWindowManager.currentState=1;
        manager.showForCurrentState(paramview.getContext(), new String[0]);
	}
}
