/*
 * Exercises ToolManagementActivity's four pages against a shadow package manager and the app's own
 * tables. The pages cover installed tools with sorting and uninstalling, movable apps, download
 * records, and tools with a newer version on the server. Tests store AppInfo rows, install
 * matching packages through install(), start the activity and switch the ViewPager to the page
 * under test. They then poll with waitUntil while background loading ends. Package changes are
 * simulated by editing the shadow package manager and then sending the matching package broadcast.
 * The action bar's current mode is read through barShows.
 */
package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppInfo.AppType;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.service.DaemonCoreServiceTest;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolManagementActivityTest {

    /**
     * Registers a package with the given label and install location on the shadow package manager;
     * the movable-app tests differ only in this location.
     */
    private static void install(String pkg, String label, int installLocation) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.installLocation = installLocation;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A tool in the stored tool data, installed on the device. */
    private static AppInfo tool(String id, String name, String size, boolean installed) {
        AppInfo app = new AppInfo();
        app.setAppID(id);
        app.setAppName(name);
        app.setAppSize(size);
        app.setAppType(AppType.tool);
        // The package name is com.example.installed. plus the id, for example
        // com.example.installed.s1.
        app.setPackageName("com.example.installed." + id);
        // With installed false the record has no package on the device, like "Not Installed"
        // below, which the list leaves out.
        if (installed) {
            install(app.getPackageName(), name, PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        }
        // The record is not stored here; callers pass it to AppInfoDao themselves.
        return app;
    }

    /**
     * Idles the main looper, then checks the condition. It repeats up to 500 times, 20 ms apart,
     * for about ten seconds, before failing with "timed out". Checking after each idle lets
     * results posted by background work count.
     */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        // A list with no adapter yet reads as empty rather than throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((AppInfo) list.getAdapter().getItem(i)).getAppName());
        }
        return names;
    }

    private static boolean barShows(ToolManagementActivity activity, int itemId) {
        // A fresh menu filled by the activity's own options-panel callback shows which items the
        // bar would offer in its current mode, without a real action bar.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu.findItem(itemId) != null;
    }

    private static ToolManagementActivity start() {
        return Robolectric.buildActivity(ToolManagementActivity.class).setup().get();
    }

    @Test
    public void installedToolsAreListedAndSortedByNameAndSize() throws Exception {
        AppInfoDao.getInstance().batchInsertOrUpdate(Arrays.asList(tool("s1", "微信助手", "900KB", true),
                tool("s2", "Zoo", "300KB", true), tool("s3", "安全卫士", "1.1GB", true),
                tool("s4", "百宝箱", "1.2MB", true), tool("s5", "Apple Tool", "10.5MB", true),
                tool("s6", "Not Installed", "1MB", false), tool("s7", "360助手", "2MB", true)));
        ToolManagementActivity activity = start();
        final ListView list = (ListView) activity.findViewById(R.id.list_view);
        // Six of the seven records have installed packages, so six rows are awaited.
        waitUntil(() -> names(list).size() == 6);

        shadowOf(activity).clickMenuItem(R.id.tool_manage_sort_letter);
        // Sorted by letter, names with Chinese characters fall among the Latin ones; plain code
        // point order would put Zoo before every Chinese name.
        assertEquals(Arrays.asList("360助手", "Apple Tool", "安全卫士", "百宝箱", "微信助手", "Zoo"), names(list));
        shadowOf(activity).clickMenuItem(R.id.tool_manage_sort_size);
        // Sorted by size, the units are compared rather than the text: 300KB, 900KB, 1.2MB, 2MB,
        // 10.5MB, 1.1GB. So 1.1GB ends last even though "1.1" sorts before "10.5" as text.
        assertEquals(Arrays.asList("Zoo", "微信助手", "百宝箱", "360助手", "Apple Tool", "安全卫士"), names(list));
    }

    @Test
    public void checkedToolIsUninstalledAndLeavesTheList() throws Exception {
        AppInfoDao.getInstance().batchInsertOrUpdate(Arrays.asList(tool("r1", "Keep", "1MB", true),
                tool("r2", "Remove", "1MB", true)));
        ToolManagementActivity activity = start();
        final ListView list = (ListView) activity.findViewById(R.id.list_view);
        waitUntil(() -> names(list).size() == 2);
        // Rows are found by name, because the test does not fix their order.
        int row = names(list).indexOf("Remove");
        String pkg = ((AppInfo) list.getAdapter().getItem(row)).getPackageName();

        // Clicking a row checks it, which must switch the bar into its delete mode.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(barShows(activity, R.id.tool_manage_delete));
        shadowOf(activity).clickMenuItem(R.id.tool_manage_delete);
        final Intent[] uninstall = new Intent[1];
        // The uninstall request may come after background work, so it is polled; the one-element
        // array keeps the intent that the lambda assigns.
        waitUntil(() -> (uninstall[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DELETE, uninstall[0].getAction());
        assertEquals(Uri.parse("package:" + pkg), uninstall[0].getData());
        // After the request, the bar must return to its normal mode with the sort item.
        waitUntil(() -> barShows(activity, R.id.tool_manage_sort));

        // The system's part is done by hand: the package leaves the package manager and the
        // removal broadcast is sent, after which only Keep may remain.
        shadowOf(activity.getPackageManager()).removePackage(pkg);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Keep"), names(list));
    }

    @Test
    public void movableAppsAreListed() throws Exception {
        // Only the PREFER_EXTERNAL package is expected on the movable page; the INTERNAL_ONLY one
        // must be left out.
        install("com.example.movable", "Movable Game", PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL);
        install("com.example.internal", "Internal Only", PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        final ListView list = (ListView) activity.findViewById(R.id.listviewid);
        // Waits until page 2's list is both shown and filled after the switch.
        waitUntil(() -> list.isShown() && !names(list).isEmpty());
        assertEquals(Arrays.asList("Movable Game"), names(list));
    }

    @Test
    public void appInstalledWhileTheEmptyMovableListIsShownJoinsIt() throws Exception {
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        final ListView list = (ListView) activity.findViewById(R.id.listviewid);
        waitUntil(() -> list.isShown());
        install("com.example.movable", "Movable Game", PackageInfo.INSTALL_LOCATION_PREFER_EXTERNAL);
        // The added-package broadcast must add the new movable app to the list that was already
        // shown empty.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.movable")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Movable Game"), names(list));
    }

    @Test
    public void versionLimitedModelShowsAnEmptyListWithItsMessage() throws Exception {
        // With this model the movable page must stay empty, even for an app with an AUTO install
        // location, and a toast must give the version limit message.
        ShadowBuild.setModel("MI-ONE Plus");
        install("com.example.movable", "Movable Game", PackageInfo.INSTALL_LOCATION_AUTO);
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        final ListView list = (ListView) activity.findViewById(R.id.listviewid);
        waitUntil(() -> list.isShown());
        assertTrue(names(list).isEmpty());
        assertEquals(activity.getString(R.string.operation_unavailable_due_to_version_limit),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkedDownloadIsClearedFromTheDownloadingPage() throws Exception {
        // All download records are cleared first, so the page shows only the paused one inserted
        // here.
        DownloadInfoDao.getInstance().deleteAll();
        DownloadInfo info = new DownloadInfo();
        info.setAppID("dl1");
        info.setStatus(Status.PAUSE);
        info.setTotalByte(1000);
        DownloadInfoDao.getInstance().insertOrUpdate(info);
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        final ListView list = (ListView) activity.findViewById(R.id.tool_dowmload_task_lv);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        ((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.cb_download_check)).setChecked(true);
        // The box was checked on a fresh row from getView, not on one shown in the list; that must
        // be enough for the delete item to remove the record.
        shadowOf(activity).clickMenuItem(R.id.tool_manage_delete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void toolWithANewerVersionOnTheServerIsListedAndItsButtonStartsTheDownload() throws Exception {
        // The server supplies tool t101; its size is cleared and any download record for it is
        // removed before the tool is stored.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        Application app = RuntimeEnvironment.getApplication();
        DaemonCoreServiceTest.connect(app, ConnectivityManager.TYPE_WIFI);
        // Registers 1000 blocks, all free and all available, for the data directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        AppInfo tool = ApiClient.getToolInfo("t101");
        tool.setAppSize(null);
        AppInfoDao.getInstance().insertOrUpdate(tool);
        DownloadInfoDao.getInstance().deleteById("t101");
        install(tool.getPackageName(), tool.getAppName(), PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        PackageInfo installed = app.getPackageManager().getPackageInfo(tool.getPackageName(), 0);
        // The installed version code is one below the server's inner version, so the tool counts
        // as having an update; versionName 1.1 is what the row must show as its old version.
        installed.versionCode = tool.getAppInnerVersion() - 1;
        installed.versionName = "1.1";
        // The altered info is installed again, so the package manager reports the changed version.
        shadowOf(app.getPackageManager()).installPackage(installed);

        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        final ListView list = (ListView) activity.findViewById(R.id.mView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("版本：1.1", ((TextView) row.findViewById(R.id.item_update_old_version)).getText().toString());
        Button update = (Button) row.findViewById(R.id.item_update_button);
        assertEquals(activity.getString(R.string.update), update.getText().toString());
        update.performClick();
        Intent request = null;
        // Keeps the last DOWNLOAD_START_ONCLICK_ACTION broadcast sent. If none was sent, request
        // stays null and the checks below throw.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            request = "DOWNLOAD_START_ONCLICK_ACTION".equals(sent.getAction()) ? sent : request;
        }
        assertEquals("t101", request.getStringExtra("APP_UUID"));
        assertEquals(tool.getApkUrl(), request.getStringExtra("DOWNLOAD_URL"));
    }

    @Test
    public void toolInstalledWhileTheEmptyListIsShownJoinsItAndOtherAppsDoNot() throws Exception {
        ToolManagementActivity activity = start();
        final ListView list = (ListView) activity.findViewById(R.id.list_view);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        // a1 is both stored and installed, while com.example.other is only installed, so the list
        // must take only the stored tool.
        AppInfo added = tool("a1", "Added Tool", "1MB", true);
        AppInfoDao.getInstance().insertOrUpdate(added);
        install("com.example.other", "Other App", PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + added.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Added Tool"), names(list));
        AppInfoDao.getInstance().delete(added);
    }

    @Test
    public void lateProgressKeepsTheUpdateButtonOfAToolNotDownloading() throws Exception {
        // The package is installed with PackageInfo's default versionCode of 0, which is below
        // inner version 2, so the tool lands on the update page.
        AppInfo tool = tool("u1", "Old Tool", "1MB", true);
        tool.setAppInnerVersion(2);
        AppInfoDao.getInstance().insertOrUpdate(tool);
        // No download record exists for u1, so the progress broadcast below concerns a tool that
        // is not downloading.
        DownloadInfoDao.getInstance().deleteById("u1");
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        final ListView list = (ListView) activity.findViewById(R.id.mView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // A progress broadcast for u1 arrives anyway; the row must keep its update button visible
        // and its progress layout hidden.
        DownloadHelper.broadcastDownloadProgress(activity, "u1", 2048, 42, 420, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_update_button_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_update_progress_layout).getVisibility());
        AppInfoDao.getInstance().delete(tool);
    }

    /** A package manager whose package list cannot be read. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class UnreadablePackageList extends ShadowApplicationPackageManager {
        /**
         * Replaces getInstalledPackages so that every call throws, standing for a package list
         * that cannot be read.
         */
        @Implementation
        @Override
        public List<PackageInfo> getInstalledPackages(int flags) {
            throw new RuntimeException("package manager has died");
        }
    }

    @Test
    @Config(shadows = UnreadablePackageList.class)
    public void unreadablePackageListShowsAnEmptyUpdateList() throws Exception {
        ToolManagementActivity activity = start();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        final ListView list = (ListView) activity.findViewById(R.id.mView);
        // Even when the package list cannot be read, the update page must still set an adapter,
        // just with no rows.
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }
}
