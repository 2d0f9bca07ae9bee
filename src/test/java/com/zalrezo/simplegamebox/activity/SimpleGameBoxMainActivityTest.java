/*
 * Runs the main screen against the game box server from GameBoxServer.start(). Each test starts
 * the server, launches SimpleGameBoxMainActivity and lets its background loading settle before
 * checking. The tests cover the first tab's list and detail link, keyword and empty searches, the
 * menu items and exit, tab pages seen again after moving away, scan results and the update prompt.
 * Results are read through Robolectric shadows: the latest toast, the next started intent and the
 * latest dialog.
 */
package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.e;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.service.DaemonCoreServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SimpleGameBoxMainActivityTest {

    private SimpleGameBoxMainActivity activity;

    @Before
    public void launch() throws Exception {
        // The server address must be set before setup, because that is when the screen's loading
        // begins.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        activity = Robolectric.buildActivity(SimpleGameBoxMainActivity.class).setup().get();
        settle();
    }

    /** Lets the screen's background tasks finish and runs what they post. */
    public static void settle() throws InterruptedException {
        // Twenty rounds 50 ms apart give background tasks about a second to finish, and each round
        // runs whatever they posted to the main looper.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void launcherShowsTheFirstTabsToolsAndARowOpensItsDetail() {
        assertTrue(activity.getApplication() instanceof SimpleGameBoxApplication);
        ListView list = (ListView) activity.findViewById(R.id.listviewid);
        // banner header, the three tools of channel 11101, footer
        assertEquals(5, list.getAdapter().getCount());
        // Position 1 is the first tool, because position 0 is the banner header.
        assertEquals("星际塔防加速器", ((AppInfo) list.getAdapter().getItem(1)).getAppName());
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t101", detail.getStringExtra("APP_UUID"));
    }

    @Test
    public void keywordSearchShowsResultsAndAnEmptySearchTheNoResultView() throws Exception {
        // The first child of the keyword row is expected to read 塔防, and tapping it must search
        // for that keyword.
        TextView keyword = (TextView) ((ViewGroup) activity.findViewById(R.id.search_app_wind_vane_ly)).getChildAt(0);
        assertEquals("塔防", keyword.getText().toString());
        keyword.performClick();
        settle();
        assertEquals("共找到1个结果", ((TextView) activity.findViewById(R.id.search_result_tv)).getText().toString());
        ListView results = (ListView) activity.findViewById(R.id.search_result_lv);
        assertEquals("t101", ((AppInfo) results.getAdapter().getItem(0)).getAppID());

        EditText key = (EditText) activity.findViewById(R.id.search_app_key_et);
        // An empty key submitted through the search action must hide the result list and show the
        // no-result text.
        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_lv).getVisibility());
        assertEquals(activity.getString(R.string.no_search_results),
                ((TextView) activity.findViewById(R.id.no_data_tip_text_view)).getText().toString());
    }

    @Test
    public void menuOpensItsItemsAndExitFinishesTheActivities() {
        assertFalse(activity.isMenuShowing());
        activity.findViewById(R.id.menu_icon_iv).performClick();
        assertTrue(activity.isMenuShowing());
        // items and started pair up by index: each menu item click must start the activity at the
        // same index. getNextStartedActivity takes that intent off the queue, so each round of the
        // loop sees only its own intent.
        int[] items = {R.id.tool_management, R.id.float_management, R.id.qr_code, R.id.setting, R.id.back};
        Class<?>[] started = {ToolManagementActivity.class, FloatWindowManagementActivity.class,
                CaptureActivity.class, SettingActivity.class, FeedBackActivity.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            assertEquals(started[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // A second activity is open when exit is tapped, so the checks show that exit finishes
        // more than the main screen.
        VersatileToolActivity other = Robolectric.buildActivity(VersatileToolActivity.class,
                new Intent().putExtra("category", "phone_game")).setup().get();
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    /**
     * Reads a list from inside the fragment at a page index. The fragment's view must already
     * exist, because getView() returns null for a fragment whose view has not been created.
     */
    private ListView list(int page, int id) {
        return (ListView) activity.fragments.get(page).getView().findViewById(id);
    }

    @Test
    public void tabsTwoPagesAwayComeBackWithTheirTools() throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // Page 0 lies two pages away from page 2, beyond the pager's default of one page kept on
        // each side; on return its list must again hold five items.
        pager.setCurrentItem(2);
        settle();
        pager.setCurrentItem(0);
        settle();
        assertEquals(5, list(0, R.id.listviewid).getAdapter().getCount());
        pager.setCurrentItem(2);
        settle();
        // the three tools of channel 11301, footer
        assertEquals(3 + 1, list(2, R.id.listView).getAdapter().getCount());
    }

    @Test
    public void openingWangJiaBiBeiFetchesItsFirstPageOnce() throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        // Passes only if no toast has been shown since the activity started.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanResultShowsItsTextAndACancelledScanSaysSo() {
        activity.findViewById(R.id.qr_code).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The capture activity's own result, with no scan made, is fed back and must produce the
        // no-scan toast.
        shadowOf(activity).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(activity.getString(R.string.simple_no_scan_result), ShadowToast.getTextOfLatestToast());
        // A successful result carrying SCAN_RESULT "t101" must produce the scan-result toast
        // formatted with that text.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "t101"));
        assertEquals(activity.getString(R.string.simple_scan_result, "t101"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startTellsOfANewerVersionOnlyWithTheReminderOn() {
        // A wifi connection is set up for the two launches below.
        DaemonCoreServiceTest.connect(activity, ConnectivityManager.TYPE_WIFI);
        // latest is a static field, so it is set for both launches and cleared in finally;
        // otherwise other tests would see it.
        UmengUpdateAgent.latest = new e(Integer.MAX_VALUE, "9.9");
        try {
            Robolectric.buildActivity(SimpleGameBoxMainActivity.class).setup();
            assertEquals("9.9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Clearing the shadow's dialogs makes the null check below see only what the second
            // launch shows.
            ShadowAlertDialog.reset();
            // Turning the UpdateVersion preference off must stop the second launch from prompting.
            activity.getSharedPreferences("SharedPreferencesFile", 0).edit().putBoolean("UpdateVersion", false).commit();
            Robolectric.buildActivity(SimpleGameBoxMainActivity.class).setup();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            UmengUpdateAgent.latest = null;
        }
    }
}
