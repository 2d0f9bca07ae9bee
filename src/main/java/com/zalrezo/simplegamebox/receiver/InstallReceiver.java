/*
 * Keeps local app records in step with installs. When a package is added it saves a record for
 * that package, and when a package is removed it deletes the record, both through static methods
 * on the daemon service.
 */
package com.zalrezo.simplegamebox.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.service.DaemonCoreService;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 安装时保存、卸载时删除本机应用记录 LocalAppInfo
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            DaemonCoreService.saveLocalAppInfo(context, packageName);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            DaemonCoreService.deleteLocalAppInfo(context, packageName);
        }
    }

}
