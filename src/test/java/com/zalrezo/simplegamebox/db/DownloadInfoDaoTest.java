/*
 * Follows one download record through its states, keyed by app id. The record is first built from
 * an AppInfo row, which must be stored first. It is then queued as WAIT, given progress while
 * DOWNLOADING, paused in bulk, marked DISCONNECTION and paused again. Finally it is completed and
 * deleted by package name. The second test covers the status lookups for null, unknown and
 * recordless packages, and the flag that hides a record from the download view while it is not
 * completed.
 */
package com.zalrezo.simplegamebox.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadInfoDaoTest {

    /**
     * Reduces records to app ids, so the checks test only whether a record is present and ignore
     * any other rows the query returns.
     */
    private static List<String> ids(List<DownloadInfo> infos) {
        List<String> ids = new ArrayList<String>();
        for (DownloadInfo info : infos) {
            ids.add(info.getAppID());
        }
        return ids;
    }

    @Test
    public void downloadRecordFollowsItsStatusFromWaitToInstalled() {
        AppInfo app = new AppInfo();
        app.setAppID("a1");
        app.setAppName("斗地主");
        app.setPackageName("com.example.ddz");
        app.setApkUrl("http://127.0.0.1/a1.apk");
        app.setUpdateTime(new Date());
        AppInfoDao.getInstance().insertOrUpdate(app);
        DownloadInfoDao dao = DownloadInfoDao.getInstance();

        // DaemonCoreService: the record is built from the app row, then queued
        DownloadInfo di = AppInfoDao.getInstance().getDownalodInfoLeftAppInfo("a1");
        // The copied record gets a file path and the WAIT status from the caller, and then it is
        // stored.
        di.setFilePath("/tmp/a1.apk");
        di.setStatus(Status.WAIT);
        dao.insertOrUpdate(di);
        assertEquals(Status.WAIT, dao.getAppDownloadingStatus("a1"));

        // The return value is the number of rows changed, so 1 means only the "a1" record moved to
        // 40 of 100 bytes.
        assertEquals(1, dao.updateDownloadInfo("a1", Status.DOWNLOADING, 40, 100));
        DownloadInfo stored = dao.queryForId("a1");
        // The URI was never set on the record itself. It was copied from the app row's apkUrl when
        // the record was built.
        assertEquals("http://127.0.0.1/a1.apk", stored.getUri());
        assertEquals(40, stored.getCurrentByte());
        assertEquals(100, stored.getTotalByte());
        // A lookup by package name "com.example.ddz" reaches the same record as the lookup by id
        // "a1".
        assertEquals(Status.DOWNLOADING, dao.getPackageDownloadingStatus("com.example.ddz"));

        // Turns records that are DOWNLOADING into PAUSE.
        dao.updateDownloadingAppAsPause();
        assertEquals(Status.PAUSE, dao.getAppDownloadingStatus("a1"));
        dao.batchUpdateDownloadInfoByStatus(Arrays.asList("a1"), Status.DISCONNECTION);
        // The test expects this call to turn the DISCONNECTION record into PAUSE as well.
        dao.UpdateDownloadingAppToPause();
        assertEquals(Status.PAUSE, dao.getAppDownloadingStatus("a1"));
        // A paused record still counts as not completed.
        assertTrue(ids(dao.queryDownloadingAppAsNoCompleted()).contains("a1"));

        dao.updateDownloadInfoByStatus("a1", Status.COMPLETED);
        assertFalse(ids(dao.queryDownloadingAppAsNoCompleted()).contains("a1"));
        assertTrue(ids(dao.queryDownloadingAppAsCompleted()).contains("a1"));
        // The app row was given the current time as its update time, and the test expects it to
        // come first here.
        assertEquals("斗地主", AppInfoDao.getInstance().queryOrderTime().get(0).getAppName());

        dao.deleteByPackageName("com.example.ddz");
        assertNull(dao.queryForId("a1"));
        // With the record gone, the lookup by id gives NONE, not null.
        assertEquals(Status.NONE, dao.getAppDownloadingStatus("a1"));
    }

    @Test
    public void statusLookupAndHiddenRecords() {
        DownloadInfoDao dao = DownloadInfoDao.getInstance();
        AppInfo app = new AppInfo();
        app.setAppID("b1");
        app.setPackageName("com.example.b1");
        AppInfoDao.getInstance().insertOrUpdate(app);
        // Three cases differ here: a null package gives NONE, a package with no app row gives
        // null, and a known app with no download record gives NONE.
        assertEquals(Status.NONE, dao.getPackageDownloadingStatus(null));
        assertNull(dao.getPackageDownloadingStatus("com.example.unknown"));
        assertEquals(Status.NONE, dao.getPackageDownloadingStatus("com.example.b1"));

        DownloadInfo di = AppInfoDao.getInstance().getDownalodInfoLeftAppInfo("b1");
        di.setStatus(Status.PAUSE);
        dao.insertOrUpdate(di);
        dao.batchUpdateDownloadInfoByNoInDownloadView(Arrays.asList("b1"), true);
        assertTrue(dao.queryForId("b1").isNoInDownloadView());
        assertTrue(ids(dao.queryDownloadingAppAsNoInDownloadView()).contains("b1"));
        dao.updateDownloadInfoByStatus("b1", Status.COMPLETED);
        assertFalse(ids(dao.queryDownloadingAppAsNoInDownloadView()).contains("b1"));
    }
}
