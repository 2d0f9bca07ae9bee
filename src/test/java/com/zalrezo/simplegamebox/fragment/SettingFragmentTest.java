/*
 * Tests the settings screen through SettingActivity. The tests cover the Wi-Fi-only and
 * thread-count settings persisting across a restart and being the values DownloadHelper reads, the
 * download-folder clean-up dialog and its file deletion, both outcomes of the update check, and
 * the about dialog. Each test builds a fresh activity and inspects the latest dialog or toast
 * recorded by the Robolectric shadows.
 */
package com.zalrezo.simplegamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.e;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.SettingActivity;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Runs the full create, start and resume setup and returns the resumed activity.
     */
    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void settingSurvivesARestartAndIsWhatDownloadHelperReads() {
        Context app = RuntimeEnvironment.getApplication();
        // The thread count is preset to 3 directly in the preferences file, so one decrease click
        // must leave 2.
        app.getSharedPreferences("SharedPreferencesFile", 0).edit().putInt("theadNum", 3).commit();
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        // Clicking the whole row, not the checkbox, must turn the Wi-Fi setting on.
        first.get().findViewById(R.id.setting_row_wifi).performClick();
        first.get().findViewById(R.id.setting_download_num_decrease).performClick();
        // The first activity is torn down before the second is built, so the second can only show
        // what was saved.
        first.pause().stop().destroy();

        SettingActivity second = start();
        assertTrue(((CheckBox) second.findViewById(R.id.setting_checkbox_wifi)).isChecked());
        assertEquals("2", ((EditText) second.findViewById(R.id.setting_download_num)).getText().toString());
        // Reading through DownloadHelper checks that the screen writes the same file and keys the
        // download code uses.
        assertTrue(DownloadHelper.getPrefBoolean(app, "WifiDownload"));
        assertEquals(2, DownloadHelper.getPrefInt(app, "theadNum"));
    }

    @Test
    public void cleanUpDeletesTheApksItCountedAndKeepsUnfinishedDownloads() throws Exception {
        // Marks external storage as mounted so that code checking the storage state treats it as
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(StoragePaths.downloadDir);
        dir.mkdirs();
        // 1536 KiB plus 600 KiB is 2136 KiB, a little over 2 MiB, which the dialog shows as "2M".
        // a2.apk has a DOWNLOADING record, so it is neither counted nor sized, which leaves a
        // count of 2.
        File done = apk(dir, "a1.apk", 1536 * 1024);
        File stray = apk(dir, "b1.apk", 600 * 1024);
        File unfinished = apk(dir, "a2.apk", 1024);
        DownloadInfo di = new DownloadInfo();
        di.setAppID("a2");
        di.setStatus(DownloadInfo.Status.DOWNLOADING);
        DownloadInfoDao.getInstance().insertOrUpdate(di);

        start().findViewById(R.id.setting_row_clear_downloads).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) dialog.findViewById(R.id.clean_num)).getText().toString());
        assertEquals("2M", ((TextView) dialog.findViewById(R.id.clean_size)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();

        // Deletion runs off the test thread, so the files are polled for up to 5 seconds before
        // the assertions.
        long deadline = System.currentTimeMillis() + 5000;
        while ((done.exists() || stray.exists()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertFalse(done.exists());
        assertFalse(stray.exists());
        assertTrue(unfinished.exists());
    }

    /**
     * setLength gives the file its size without writing any content, so only its name and length
     * matter to the clean-up.
     */
    private static File apk(File dir, String name, long length) throws Exception {
        File file = new File(dir, name);
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.setLength(length);
        raf.close();
        return file;
    }

    @Test
    public void updateCheckSaysNoUpdateUntilTheServiceHoldsANewerVersion() {
        SettingActivity activity = start();
        activity.findViewById(R.id.setting_row_check_update).performClick();
        // With nothing newer held, the result is 1 and the no-update toast is shown.
        assertEquals(1, SettingFragment.updateResult);
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());

        // The field is reset in finally, so later tests see no newer version even if the click
        // throws.
        UmengUpdateAgent.latest = new e(2, "2.0");
        try {
            activity.findViewById(R.id.setting_row_check_update).performClick();
        } finally {
            UmengUpdateAgent.latest = null;
        }
        assertEquals(0, SettingFragment.updateResult);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The alert's message is the newer version's string, "2.0".
        assertEquals("2.0", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aboutShowsTheAppVersion() {
        // The row with id setting_row_cache opens the dialog that shows the version, expected here
        // as "1.0".
        start().findViewById(R.id.setting_row_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0", ((TextView) dialog.findViewById(R.id.dialog_version_code)).getText().toString());
    }
}
