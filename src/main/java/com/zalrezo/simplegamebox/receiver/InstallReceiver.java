package com.zalrezo.simplegamebox.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.model.LocalAppInfo;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The new instance is discarded, so any work happens only in the LocalAppInfo constructor.
        new LocalAppInfo();
    }

}
