package com.zalrezo.simplegamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.service.DaemonCoreService;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadingListFragmentTest {
    private DownloadingListFragment fragment;

    private void store(String appId, Status status) {
        DownloadInfo info = new DownloadInfo();
        info.setAppID(appId);
        info.setStatus(status);
        info.setCurrentByte(100);
        info.setTotalByte(1000);
        DownloadInfoDao.getInstance().insertOrUpdate(info);
    }

    /** The row of an app, as the list shows it. */
    private View row(String appId) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            if (fragment.adapter.getItem(i).getAppID().equals(appId)) {
                return fragment.adapter.getView(i, null, fragment.listView);
            }
        }
        return null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsFollowProgressAndSelectedRowsAreCleared() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
        DownloadInfoDao.getInstance().deleteAll();
        store("d1", Status.DOWNLOADING);
        store("d2", Status.PAUSE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DownloadingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        for (long end = System.currentTimeMillis() + 10000; fragment.listView == null
                || fragment.listView.getAdapter() == null; Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
        assertEquals(2, fragment.adapter.getCount());

        DownloadHelper.broadcastDownloadProgress(activity, "d1", 2048, 42, 420, 1000);
        idle();
        assertEquals(42, ((ProgressBar) row("d1").findViewById(R.id.pb_downlaod_progress)).getProgress());

        ((CheckBox) row("d2").findViewById(R.id.cb_download_check)).setChecked(true);
        DownloadHelper.broadcastBatchClearOnClick(activity);
        idle();
        assertEquals(1, fragment.adapter.getCount());
        assertNull(row("d2"));
        assertEquals("下载管理(1)", activity.getTitle().toString());
        // DaemonCoreService deletes the cleared record on its own thread
        for (long end = System.currentTimeMillis() + 10000; DownloadInfoDao.getInstance().queryForId("d2") != null;
                Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }

        ((CheckBox) row("d1").findViewById(R.id.cb_download_check)).setChecked(true);
        DownloadHelper.broadcastBatchClearOnClick(activity);
        idle();
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());
    }
}
