/*
 * Tests the downloading list screen under Robolectric: rows built from stored download records,
 * progress and batch-clear broadcasts reaching those rows, and the adapter dropping completed
 * downloads whose package is installed. Records are written through the DAO singletons first. The
 * fragment is then attached to a bare FragmentActivity, and the main looper is idled by hand until
 * the list has its adapter. Apps inserted by storeApp are collected in apps so that clear() can
 * remove them together with every download record. The DAO store outlives a single test, so each
 * test starts by deleting all download records.
 */
package com.zalrezo.simplegamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.DownloadingAppListAdapter;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.service.DaemonCoreService;
import com.zalrezo.simplegamebox.service.DaemonCoreServiceTest;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadingListFragmentTest {
    private DownloadingListFragment fragment;
    /**
     * Every AppInfo that storeApp inserted, so clear() deletes exactly those. JUnit builds a new
     * instance per test, so the list starts empty each time.
     */
    private List<AppInfo> apps = new ArrayList<AppInfo>();

    /**
     * Writes a bare download record with no app row behind it, 100 of 1000 bytes done.
     * insertOrUpdate means a second call with the same id replaces the first record rather than
     * adding one.
     */
    private void store(String appId, Status status) {
        DownloadInfo info = new DownloadInfo();
        info.setAppID(appId);
        info.setStatus(status);
        info.setCurrentByte(100);
        info.setTotalByte(1000);
        DownloadInfoDao.getInstance().insertOrUpdate(info);
    }

    /** A download of a stored app, which gives it the app's package name, as the service stores it. */
    private DownloadInfo storeApp(String appId, String packageName, Status status) {
        AppInfo app = new AppInfo();
        app.setAppID(appId);
        app.setAppName(appId);
        app.setPackageName(packageName);
        app.setApkUrl("http://127.0.0.1/" + appId + ".apk");
        AppInfoDao.getInstance().insertOrUpdate(app);
        apps.add(app);
        // The download record comes from the app DAO instead of being built here, so it carries
        // the stored app's fields. Only its status is changed before it is saved.
        DownloadInfo info = AppInfoDao.getInstance().getDownalodInfoLeftAppInfo(appId);
        info.setStatus(status);
        DownloadInfoDao.getInstance().insertOrUpdate(info);
        return info;
    }

    private void clear() {
        for (AppInfo app : apps) {
            AppInfoDao.getInstance().delete(app);
        }
        DownloadInfoDao.getInstance().deleteAll();
    }

    /**
     * commit() only schedules the transaction, so the loop idles the main looper every 20 ms until
     * the view has set listView and its adapter. The test fails if that takes more than 10
     * seconds.
     */
    private void showFragment(FragmentActivity activity) throws Exception {
        fragment = new DownloadingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        for (long end = System.currentTimeMillis() + 10000; fragment.listView == null
                || fragment.listView.getAdapter() == null; Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
    }

    /** The row of an app, as the list shows it. */
    private View row(String appId) {
        // Searches by app id rather than by position because clearing removes items and shifts the
        // others. It returns null when no item matches, which is how removal is asserted. A null
        // convertView makes getView build a fresh row from the current item.
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            if (fragment.adapter.getItem(i).getAppID().equals(appId)) {
                return fragment.adapter.getView(i, null, fragment.listView);
            }
        }
        return null;
    }

    private void idle() {
        // Runs every task queued on the main looper, which is how delivered broadcasts and posted
        // UI updates reach the fragment in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsFollowProgressAndSelectedRowsAreCleared() throws Exception {
        // GameBoxServer.start() returns the address that is handed on through the system property
        // the app looks up.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        // The service is created and started so that it acts on the batch-clear broadcast. It is
        // destroyed at the end of the test.
        ServiceController<DaemonCoreService> service = Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
        DownloadInfoDao.getInstance().deleteAll();
        store("d1", Status.DOWNLOADING);
        store("d2", Status.PAUSE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        showFragment(activity);
        // Both records are shown, whatever their status (DOWNLOADING and PAUSE).
        assertEquals(2, fragment.adapter.getCount());

        // Sends progress 42 for d1; the row's bar must read exactly that value once the looper has
        // run.
        DownloadHelper.broadcastDownloadProgress(activity, "d1", 2048, 42, 420, 1000);
        idle();
        assertEquals(42, ((ProgressBar) row("d1").findViewById(R.id.pb_downlaod_progress)).getProgress());

        ((CheckBox) row("d2").findViewById(R.id.cb_download_check)).setChecked(true);
        // Only d2's box is checked, so the batch clear must remove d2 and keep d1.
        DownloadHelper.broadcastBatchClearOnClick(activity);
        idle();
        assertEquals(1, fragment.adapter.getCount());
        assertNull(row("d2"));
        // The title is rebuilt with the count of rows left, 1 after d2 is gone.
        assertEquals("下载管理(1)", activity.getTitle().toString());
        // DaemonCoreService deletes the cleared record on its own thread
        for (long end = System.currentTimeMillis() + 10000; DownloadInfoDao.getInstance().queryForId("d2") != null;
                Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }

        ((CheckBox) row("d1").findViewById(R.id.cb_download_check)).setChecked(true);
        // Clearing the last row empties the adapter, so the fragment must swap the list for the
        // empty view.
        DownloadHelper.broadcastBatchClearOnClick(activity);
        idle();
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());
        // its game watch stops with it, so it leaves later tests' float windows alone
        service.destroy();
    }

    @Test
    public void completedDownloadOfAnInstalledAppLeavesTheLoadedList() {
        DownloadInfoDao.getInstance().deleteAll();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // i1 uses the test application's own package name, which Robolectric reports as installed,
        // and it is COMPLETED. i2 and i3 are paused downloads of packages that are not installed.
        List<DownloadInfo> downloads = new ArrayList<DownloadInfo>(Arrays.asList(
                storeApp("i1", activity.getPackageName(), Status.COMPLETED), storeApp("i2", "com.example.i2", Status.PAUSE),
                storeApp("i3", "com.example.i3", Status.PAUSE)));
        // The adapter is used directly here, without the fragment or the service.
        DownloadingAppListAdapter adapter = new DownloadingAppListAdapter(activity);
        adapter.loadDownloads(downloads);
        assertEquals(2, adapter.getCount());
        // holders holds one entry per shown download, so it must shrink along with the items when
        // i1 is dropped.
        assertEquals(2, adapter.holders.size());
        // Removes the three apps and all download records so that later tests start from an empty
        // store.
        clear();
    }

    @Test
    public void completedDownloadOfAnInstalledAppLeavesTheListWhenItsRowIsFirstShown() {
        DownloadInfoDao.getInstance().deleteAll();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadingAppListAdapter adapter = new DownloadingAppListAdapter(activity);
        // replaceItems keeps the installed, completed record at first. Only building its row finds
        // the package installed and drops it, which takes the count from 1 to 0.
        adapter.replaceItems(new ArrayList<DownloadInfo>(Arrays.asList(storeApp("i1", activity.getPackageName(), Status.COMPLETED))));
        adapter.getView(0, null, null);
        assertEquals(0, adapter.getCount());
        clear();
    }

    @Test
    public void downloadButtonOfAnAppThatIsGoneStartsItsDownloadAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Puts connectivity on Wi-Fi through the service test's helper before the download is
        // asked for.
        DaemonCoreServiceTest.connect(app, ConnectivityManager.TYPE_WIFI);
        // Registers 1000 total, free and available blocks for the data directory, so StatFs
        // queries there report these figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        DownloadInfoDao.getInstance().deleteAll();
        // The record says OPEN, but the package com.example.gone is not installed.
        storeApp("g1", "com.example.gone", Status.OPEN);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        showFragment(activity);

        // opening fails, so the row offers the download again
        row("g1").findViewById(R.id.bt_downlaod_action).performClick();
        // The second click goes to the row rebuilt after the failed open and sends the download
        // request.
        row("g1").findViewById(R.id.bt_downlaod_action).performClick();
        Intent request = null;
        // Keeps the last matching intent. If none was sent, request stays null and the next line
        // fails with a NullPointerException.
        for (Intent sent : shadowOf((android.app.Application) app).getBroadcastIntents()) {
            request = "DOWNLOAD_START_ONCLICK_ACTION".equals(sent.getAction()) ? sent : request;
        }
        assertEquals("g1", request.getStringExtra("APP_UUID"));
        // Asking again keeps the row in the list.
        assertEquals(1, fragment.adapter.getCount());
        clear();
    }
}
