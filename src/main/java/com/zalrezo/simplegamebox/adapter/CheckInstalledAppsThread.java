/*
 * Walks the adapter's packagesToUninstall list and asks the adapter to uninstall each package
 * whose install state is 1 or 2. If no checkbox in checkBoxesByPackage is checked afterwards, it
 * broadcasts tool page status 2. It ends by dismissing the adapter's progress dialog. All of this
 * state is read straight from the shared adapter, so the list, map, context and dialog must be set
 * before start().
 */
package com.zalrezo.simplegamebox.adapter;

import android.widget.CheckBox;

import com.zalrezo.mobile.util.InstallStateUtil;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.Map;

/**
 * 检查列表中的软件是否已经安装，已安装的会被卸载。
 */
public class CheckInstalledAppsThread extends Thread {
	final InstalledAppListAdapter adapter;

	public CheckInstalledAppsThread(InstalledAppListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		String packageName;
		int installState;
		for (int i = 0; i < adapter.packagesToUninstall.size(); i++) {
			packageName = adapter.packagesToUninstall.get(i);
			installState = InstallStateUtil.getInstallState(packageName);
			// States 2 and 1 lead to the same uninstall call, and any other state leaves the
			// package alone.
			if (2 == installState) {
				adapter.uninstallPackage(packageName);
			} else if (1 == installState) {
				adapter.uninstallPackage(packageName);
			}
		}
		// 没有任何软件被勾选时才发送状态 2
		boolean noneChecked = true;
		for (Map.Entry<String, CheckBox> entry : adapter.checkBoxesByPackage.entrySet()) {
			if (entry.getValue().isChecked()) {
				noneChecked = false;
				break;
			}
		}
		if (noneChecked) {
			DownloadHelper.broadcastToolPageStatus(adapter.context, 2);
		}
		// Reached after both loops, whether or not any package was uninstalled.
		adapter.progressDialog.dismiss();
	}
}
