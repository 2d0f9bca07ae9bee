package com.zalrezo.simplegamebox.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalrezo.simplegamebox.service.DaemonCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootAndDaemonStartBroadcastsStartTheService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.sendBroadcast(new Intent("com.zalrezo.simplegamebox.NotifyDaemonStart"));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(DaemonCoreService.class.getName(),
                    app.getPackageManager().resolveService(started, 0).serviceInfo.name);
        }
    }
}
