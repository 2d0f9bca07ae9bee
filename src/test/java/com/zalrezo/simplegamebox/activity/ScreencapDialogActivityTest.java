/*
 * Follows a screenshot share from the daemon service to its dialog activity. A started
 * DaemonCoreService receives the share broadcast and must start ScreencapDialogActivity. That
 * activity, built with the same intent, must toast its success text and finish.
 */
package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.service.DaemonCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreencapDialogActivityTest {

    @Test
    public void theDaemonOpensTheScreenshotShareAndItsResultIsShown() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        Application app = RuntimeEnvironment.getApplication();
        // startCommand(0, 1) passes flags 0 and start id 1, which runs the service's start path
        // before the broadcast is sent.
        ServiceController<DaemonCoreService> service = Robolectric.buildService(DaemonCoreService.class).create()
                .startCommand(0, 1);
        app.sendBroadcast(new Intent("SHARE_SCREENCAP_ACTION"));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dialog = shadowOf(app).getNextStartedActivity();
        service.destroy();
        assertEquals(ScreencapDialogActivity.class.getName(), dialog.getComponent().getClassName());

        ScreencapDialogActivity activity = Robolectric.buildActivity(ScreencapDialogActivity.class, dialog).setup().get();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
