/*
 * Downloads tool t102 through DownloadHelper while DaemonCoreService runs, then checks the stored
 * DownloadInfo status, the file on disk against the served bytes, notifications, broadcasts and
 * started activities. setUp starts the server, connects wifi, gives the data directory free space,
 * stores the tool and clears any earlier record and file, and only then starts the service.
 * tearDown destroys the service. The static connect and await are reused by
 * RunningGameCheckerTest.
 */
package com.zalrezo.simplegamebox.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.db.LocalAppInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Downloads through DaemonCoreService, against the server stand-in's files. */
@RunWith(RobolectricTestRunner.class)
public class DaemonCoreServiceTest {
    private Application app;
    private ServiceController<DaemonCoreService> service;
    /**
     * Fetched from the server in setUp; every test downloads this tool.
     */
    private AppInfo tool;

    /** Sets wifi or mobile as the connected network. */
    public static void connect(Context context, int type) {
        // Sets the given type as active and connected and marks the other type disconnected, so a
        // lookup by either type agrees. For example, TYPE_MOBILE makes wifi DISCONNECTED.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo on = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        int other = type == ConnectivityManager.TYPE_WIFI ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI;
        shadowOf(cm).setActiveNetworkInfo(on);
        shadowOf(cm).setNetworkInfo(type, on);
        shadowOf(cm).setNetworkInfo(other, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                other, 0, false, NetworkInfo.State.DISCONNECTED));
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked first, so a condition that already holds returns at once. Each
        // round idles the main looper so posted broadcasts and handler messages run, then sleeps
        // so download threads can progress. The assertion fails with "timed out" once 15000 ms
        // have passed.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Before
    public void setUp() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        app = RuntimeEnvironment.getApplication();
        connect(app, ConnectivityManager.TYPE_WIFI);
        // Registers 1000 total, free and available blocks for the data directory, so a StatFs
        // query there sees free space.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        tool = ApiClient.getToolInfo("t102");
        // appSize left out: parseSizeBytes reads any size as Long.MAX_VALUE (its unit names are hidden)
        tool.setAppSize(null);
        // Stores the tool in AppInfoDao, where the disconnection test's getDownalodInfoLeftAppInfo
        // reads it back.
        AppInfoDao.getInstance().insertOrUpdate(tool);
        // the database and the download directory outlive a test
        DownloadInfoDao.getInstance().deleteById("t102");
        new File(DownloadHelper.getApkPath("t102")).delete();
        // The service is started only after the old record and file are cleared.
        service = Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private Status status() {
        DownloadInfo info = DownloadInfoDao.getInstance().queryForId("t102");
        // Null means no download record exists for t102.
        return info == null ? null : info.getStatus();
    }

    private void assertServedFile() throws Exception {
        // Reads the bytes served as files/t102.apk from GameBoxServer's resources, and requires
        // the downloaded file to equal them byte for byte.
        byte[] served = GameBoxServer.class.getResourceAsStream("files/t102.apk").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(new File(DownloadHelper.getApkPath("t102")).toPath()));
    }

    @Test
    public void startedDownloadCompletesIntoTheServedFileAndOffersTheInstall() throws Exception {
        DownloadHelper.startDownload(app, tool);
        await(() -> status() == Status.COMPLETED);
        assertServedFile();
        await(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size() == 1);
        // After completion an installer activity is started with the Android package archive mime
        // type.
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void downloadOfAToolThatLeftTheStoredDataStillCompletesAndOffersTheInstall() throws Exception {
        DownloadHelper.startDownload(app, tool);
        shadowOf(Looper.getMainLooper()).idle();
        // Deletes the tool row through the DAO's own dao once the download has started; the
        // download must still finish and notify.
        AppInfoDao.getInstance().dao.deleteById("t102");
        await(() -> status() == Status.COMPLETED);
        await(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size() == 1);
    }

    @Test
    public void downloadWhoseRecordWasClearedMeanwhileIsNeitherReportedNorInstalled() throws Exception {
        DownloadHelper.startDownload(app, tool);
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the record once the download is under way. The await waits until the file has
        // reached full size and DownloadTaskManager no longer lists t102 as running.
        DownloadInfoDao.getInstance().deleteById("t102");
        final long size = GameBoxServer.class.getResourceAsStream("files/t102.apk").readAllBytes().length;
        await(() -> new File(DownloadHelper.getApkPath("t102")).length() == size
                && !DownloadTaskManager.runningByName.containsKey("t102"));
        // The sleep and the extra idle give a late broadcast or activity start time to show up, so
        // the null checks mean that none came.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(lastBroadcast("DOWNLOAD_FAILURE_ACTION"));
        assertNull(lastBroadcast("DOWNLOAD_COMPELETE_ACTION"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void destroyedServiceStartsNoWaitingDownload() throws Exception {
        DownloadHelper.startDownload(app, tool);
        shadowOf(Looper.getMainLooper()).idle();
        // The service is destroyed before the waiting download's start; 2500 ms later the record
        // is still WAIT.
        service.destroy();
        Thread.sleep(2500);
        assertEquals(Status.WAIT, status());
        // a service again for tearDown to destroy
        service = Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
    }

    @Test
    public void pausedWaitingDownloadDoesNotStartUntilResumed() throws Exception {
        DownloadHelper.startDownload(app, tool);
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing while the download waits leaves it PAUSE with no file; the later startDownload
        // runs it through to completion.
        DownloadHelper.broadcastDownloadPause(app, "t102");
        shadowOf(Looper.getMainLooper()).idle();
        // the delayed start drops the paused download
        await(() -> !DaemonCoreService.downloadHelpers.containsKey("t102"));
        assertEquals(Status.PAUSE, status());
        assertFalse(new File(DownloadHelper.getApkPath("t102")).exists());

        DownloadHelper.startDownload(app, tool);
        await(() -> status() == Status.COMPLETED);
        assertServedFile();
    }

    @Test
    public void wifiOnlyDownloadOnMobileNetworkDoesNotStartAndSaysWhy() throws Exception {
        // The WifiDownload flag in SharedPreferencesFile with a mobile connection shows
        // downloadListNotOnWifi and creates no record.
        app.getSharedPreferences("SharedPreferencesFile", 0).edit().putBoolean("WifiDownload", true).commit();
        connect(app, ConnectivityManager.TYPE_MOBILE);
        DownloadHelper.startDownload(app, tool);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.downloadListNotOnWifi), ShadowToast.getTextOfLatestToast());
        assertNull(status());
    }

    @Test
    public void networkChangeHoldsDownloadsOnMobileWithWifiOnlyAndResumesThemOnWifi() throws Exception {
        // a download cut off after 17 bytes
        byte[] served = GameBoxServer.class.getResourceAsStream("files/t102.apk").readAllBytes();
        // Writes the first 17 served bytes as a partial file and stores a DISCONNECTION record
        // that points at it with currentByte 17.
        File file = new File(DownloadHelper.getApkPath("t102"));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(served, 17));
        DownloadInfo info = AppInfoDao.getInstance().getDownalodInfoLeftAppInfo("t102");
        info.setFilePath(file.getPath());
        info.setCurrentByte(17);
        info.setStatus(Status.DISCONNECTION);
        DownloadInfoDao.getInstance().insertOrUpdate(info);

        // On mobile with WifiDownload set, the connectivity broadcast shows toast_only_wifi and
        // leaves the record at DISCONNECTION.
        app.getSharedPreferences("SharedPreferencesFile", 0).edit().putBoolean("WifiDownload", true).commit();
        connect(app, ConnectivityManager.TYPE_MOBILE);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.toast_only_wifi), ShadowToast.getTextOfLatestToast());
        assertEquals(Status.DISCONNECTION, status());

        // Back on wifi the same broadcast lets the download finish, and the file must then equal
        // the served bytes.
        connect(app, ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        await(() -> status() == Status.COMPLETED);
        assertServedFile();
    }

    @Test
    public void installedPackageIsRecordedAndItsFileDeletedWhenSet() throws Exception {
        // With InstallAfterDelete set, the package-added handling must remove the record and the
        // apk file.
        app.getSharedPreferences("SharedPreferencesFile", 0).edit().putBoolean("InstallAfterDelete", true).commit();
        DownloadHelper.startDownload(app, tool);
        await(() -> status() == Status.COMPLETED);
        PackageInfo installed = new PackageInfo();
        installed.packageName = tool.getPackageName();
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = tool.getPackageName();
        // Registers the package with the package manager before the added broadcast is sent.
        shadowOf(app.getPackageManager()).installPackage(installed);

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + tool.getPackageName()));
        app.sendBroadcast(added);
        // Robolectric drops the manifest filters' package scheme: deliver to the receivers they resolve to
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(added, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, added);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Afterwards no record remains, the file is gone, LocalAppInfoDao holds one row for the
        // package, and INSTALL_SUCCEED_ACTION names t102 in APP_UUID.
        assertNull(status());
        assertFalse(new File(DownloadHelper.getApkPath("t102")).exists());
        assertEquals(1, LocalAppInfoDao.getInstance().dao.queryForEq("packageName", tool.getPackageName()).size());
        assertEquals("t102", lastBroadcast("INSTALL_SUCCEED_ACTION").getStringExtra("APP_UUID"));
    }

    /**
     * Scans every broadcast recorded for the application and keeps the latest one with the action,
     * or returns null when none matches.
     */
    private Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }
}
