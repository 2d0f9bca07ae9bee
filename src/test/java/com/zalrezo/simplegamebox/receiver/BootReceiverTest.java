/*
 * Sends boot-completed and package-restarted broadcasts and checks that each one starts
 * DaemonCoreService. It then creates and starts that service and checks that this queues no
 * further service start.
 */
package com.zalrezo.simplegamebox.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalrezo.simplegamebox.service.DaemonCoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootAndPackageRestartedStartTheServiceWhichDoesNotStartItselfAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so only the two broadcasts' starts are counted below.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric joins a receiver's filters without their data, so a package broadcast goes
        // without one; InstallReceiver reads the data of PACKAGE_ADDED, not of PACKAGE_RESTARTED
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_RESTARTED));
        // Idling the main looper delivers both queued broadcasts to their receivers.
        shadowOf(Looper.getMainLooper()).idle();
        // Two starts are expected, one for each broadcast, and each intent must resolve to
        // DaemonCoreService.
        for (int i = 0; i < 2; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(DaemonCoreService.class.getName(),
                    app.getPackageManager().resolveService(started, 0).serviceInfo.name);
        }
        // its start broadcast (NotifyDaemonStart) asks for no further start
        ServiceController<DaemonCoreService> service =
                Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Null means the service's own start queued no further service intent.
        assertNull(shadowOf(app).getNextStartedService());
        service.destroy();
    }
}
