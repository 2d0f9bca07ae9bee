/*
 * Tests the tool lists on the main screen and on the category screen against the local
 * GameBoxServer. It covers paging when a list is scrolled to its footer, pages that fail, sort
 * order, tabs keeping their scroll position, and rows following download broadcasts. launch()
 * points the app at the server through a system property, builds the main activity and waits with
 * the main activity test's settle(). Tests that need a failing page then swap the property for a
 * closed port. scrollTo drives the list's own scroll listener instead of moving views, and
 * footerLoadingVisibility reads the loading indicator in the last row.
 */
package com.zalrezo.simplegamebox.fragment;

import static com.zalrezo.simplegamebox.activity.SimpleGameBoxMainActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.SimpleGameBoxMainActivity;
import com.zalrezo.simplegamebox.activity.VersatileToolActivity;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

/** The main screen's tool lists paging from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ToolListTest {

    private SimpleGameBoxMainActivity activity;

    @Before
    public void launch() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        activity = Robolectric.buildActivity(SimpleGameBoxMainActivity.class).setup().get();
        settle();
    }

    /** Scrolling comes to rest with the given row (the footer) the last one visible. */
    private static void scrollTo(ListView list, int lastRow) throws Exception {
        // ListView keeps the listener the app set in a private field with no public getter, so it
        // is read by reflection. Passing first 0 with visible and total both lastRow + 1 makes
        // lastRow the last visible row; with lastRow 4, all 5 items are visible. The idle state
        // change that follows is what triggers the load.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScroll(list, 0, lastRow + 1, lastRow + 1);
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    private static int footerLoadingVisibility(ListView list) {
        // The footer is the last adapter position. The test treats the FrameLayout's child at
        // index 1 as the loading indicator.
        int footer = list.getAdapter().getCount() - 1;
        return ((FrameLayout) list.getAdapter().getView(footer, null, list)).getChildAt(1).getVisibility();
    }

    @Test
    public void mobileToolsAskTheNextPageAtTheEndAndStopAfterTheLast() throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.listviewid);
        // After launch the first page is in, and the footer still shows loading.
        assertEquals(View.VISIBLE, footerLoadingVisibility(list));
        // Position 4 is the footer, after the 4 tools of the first page.
        scrollTo(list, 4);
        // page 2 is empty: the footer stops loading and the end is told
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(View.GONE, footerLoadingVisibility(list));
        assertEquals(activity.getString(R.string.no_more_item), ShadowToast.getTextOfLatestToast());
        // A second scroll past the end shows err_no_more_data instead of no_more_item.
        scrollTo(list, 4);
        assertEquals(activity.getString(R.string.err_no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedNextPageAddsNoRows() throws Exception {
        // Binding port 0 and then closing the socket gives a local port with no listener, so the
        // next page request fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("simplegamebox.server", "http://127.0.0.1:" + closed.getLocalPort());
        ListView list = (ListView) activity.findViewById(R.id.listviewid);
        scrollTo(list, 4);
        // The count stays at the 5 items from launch.
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void aBannerTapOrASettingChangeAfterAFailedPageKeepsTheScreen() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("simplegamebox.server", "http://127.0.0.1:" + closed.getLocalPort());
        scrollTo((ListView) activity.findViewById(R.id.listviewid), 4);
        // After the failed page, a banner tap must start no activity.
        activity.findViewById(R.id.top_banner).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // settle() runs the receivers for this broadcast; the test passes if nothing throws.
        activity.sendBroadcast(new Intent("SET_UPDATE_ACTION"));
        settle();
    }

    /** A list one row high, turned to its second row, is there again after a visit to another tab. */
    private static void assertTabKeepsItsRow(ListView list, View firstTab, View secondTab) throws Exception {
        // The list is made one row high so that setSelection(1) really scrolls. Going to the other
        // tab shows the same list from row 0, and coming back must restore row 1.
        list.getLayoutParams().height = list.getChildAt(0).getHeight();
        list.requestLayout();
        list.setSelection(1);
        settle();
        assertEquals(1, list.getFirstVisiblePosition());
        secondTab.performClick();
        settle();
        assertEquals(0, list.getFirstVisiblePosition());
        firstTab.performClick();
        settle();
        assertEquals(1, list.getFirstVisiblePosition());
    }

    @Test
    public void mustHaveAppsAreSortedAndAskTheirNextPage() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        // The child at index 2 of main_tabs is the tab whose list has id listView.
        settle();
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // channel 11301 (t103, t104, t106) by name, then the footer
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("t104", ((AppInfo) list.getAdapter().getItem(0)).getAppID());
        // Position 3 is the footer; GONE means no further page is offered.
        scrollTo(list, 3);
        assertEquals(View.GONE, footerLoadingVisibility(list));
        assertTabKeepsItsRow(list, activity.findViewById(R.id.tab_1), activity.findViewById(R.id.tab_2));
    }

    @Test
    public void aCategoryOpensItsTools() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        settle();
        // The started intent is used to build VersatileToolActivity, so the tools screen gets the
        // category's extras.
        activity.findViewById(R.id.lrlyt_category_phone_game).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        VersatileToolActivity tools = Robolectric.buildActivity(VersatileToolActivity.class, category).setup().get();
        settle();
        ListView list = (ListView) tools.findViewById(R.id.lv_computer_game);
        // tool type 1001 (t101, t102) by name, then the footer
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("t102", ((AppInfo) list.getAdapter().getItem(0)).getAppID());
        assertTabKeepsItsRow(list, tools.findViewById(R.id.tab_1), tools.findViewById(R.id.tab_2));
    }

    @Test
    public void aCompletedToolRowShowsItsInstallCountAsServed() throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.listviewid);
        DownloadInfo info = new DownloadInfo();
        info.setAppID("t102");
        info.setStatus(DownloadInfo.Status.COMPLETED);
        // Row position 2 is the one checked below; the record is removed in finally so other tests
        // never see it completed.
        DownloadInfoDao.getInstance().insertOrUpdate(info);
        try {
            list.getAdapter().getView(2, null, list);
            View row = list.getAdapter().getView(2, null, list);
            // Even for a completed download, the row shows the install count as the server served
            // it.
            assertEquals("45人安装 | ", ((TextView) row.findViewById(R.id.app_users)).getText().toString());
        } finally {
            DownloadInfoDao.getInstance().deleteById("t102");
        }
    }

    @Test
    public void aToolRowFollowsItsDownloadUntilItsPackageIsAdded() throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.listviewid);
        // The row is built once and kept. Every later assertion reads this same view, so each
        // broadcast must update it in place.
        View row = list.getAdapter().getView(2, null, list);
        AppInfo tool = (AppInfo) list.getAdapter().getItem(2);
        TextView label = (TextView) row.findViewById(R.id.new_version);
        ProgressBar progress = (ProgressBar) row.findViewById(R.id.progress_bar);
        DownloadInfo info = new DownloadInfo();
        info.setAppID(tool.getAppID());
        info.setCurrentByte(250);
        // 250 of 1000 bytes is the 25 percent passed to the start broadcast.
        info.setTotalByte(1000);
        // the broadcasts as the download service sends them
        DownloadHelper.broadcastDownloadStart(activity, 0, 25, info);
        settle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.way_line).getVisibility());
        assertEquals(25, progress.getProgress());
        assertEquals(activity.getString(R.string.app_pause), label.getText().toString());
        DownloadHelper.broadcastDownloadPause(activity, tool.getAppID());
        settle();
        assertEquals(activity.getString(R.string.paused_button), ((TextView) row.findViewById(R.id.size_text)).getText().toString());
        // 500 of 1000 bytes, so the bar must move to 50.
        DownloadHelper.broadcastDownloadProgress(activity, tool.getAppID(), 0, 50, 500, 1000);
        settle();
        assertEquals(50, progress.getProgress());
        DownloadHelper.broadcastDownloadComplete(activity, info);
        settle();
        assertEquals(activity.getString(R.string.app_install), label.getText().toString());
        // The package-added broadcast carries a package: URI with the tool's package name, which
        // turns the label to open.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + tool.getPackageName())));
        settle();
        assertEquals(activity.getString(R.string.app_open), label.getText().toString());
    }
}
