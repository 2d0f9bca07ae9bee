/*
 * Tests the app detail screen against the local server, which is started before each test. Each
 * test opens AppDetailActivity with an app id extra and waits until the title has loaded. It then
 * checks download and open buttons, progress from a stored DownloadInfo, voting, paged comments,
 * posting a comment, the screenshot viewer and sharing. Server results arrive off the main thread,
 * so waitFor polls a condition while the main looper is advanced in 20 ms steps.
 */
package com.zalrezo.simplegamebox.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.mobile.view.AsyncHorizontalImageView;
import com.zalrezo.mobile.view.GestureJpgGifView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.activity.MarqueeLoopAcvtivity;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** The detail screen (AppDetailActivity) against the server stand-in, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailFragmentTest {

    /**
     * The application is cast so the tests can store login credentials on it.
     */
    private final SimpleGameBoxApplication app = (SimpleGameBoxApplication) RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Started before any screen is opened, since every screen loads its details from this
        // server.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
    }

    @Test
    public void notInstalledToolOffersDownloadAndAStoredDownloadShowsItsProgress() throws Exception {
        AppDetailActivity activity = open("t101");
        assertEquals("星际塔防加速器", text(activity, R.id.title));
        // A tool that is not installed offers "下载", and the progress area stays hidden.
        assertEquals("下载", text(activity, R.id.download_action));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_container).getVisibility());

        // A stored record at 250 of 1000 bytes makes the screen show the download as running: 250
        // * 100 / 1000 gives the 25 checked below.
        DownloadInfo info = new DownloadInfo();
        info.setAppID("t102");
        info.setStatus(DownloadInfo.Status.DOWNLOADING);
        info.setCurrentByte(250);
        info.setTotalByte(1000);
        DownloadInfoDao.getInstance().insertOrUpdate(info);
        activity = open("t102");
        ProgressBar progress = (ProgressBar) activity.findViewById(R.id.app_download_progress);
        assertEquals(View.GONE, activity.findViewById(R.id.download_action).getVisibility());
        assertEquals("下载中", text(activity, R.id.download_status));
        assertEquals(25, progress.getProgress());
        // A tap asks the download service to pause; its pause broadcast turns the label to resume.
        progress.performClick();
        // The last broadcast must carry the pause action and the app id extra "t102".
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("DOWNLOAD_PAUSE_ACTION", sent.get(sent.size() - 1).getAction());
        assertEquals("t102", sent.get(sent.size() - 1).getStringExtra("APP_UUID"));
        // Lets the pause broadcast be delivered and handled before the label is read.
        idle();
        assertEquals("继续", text(activity, R.id.download_status));
    }

    @Test
    public void installedToolKeepsItsOpenButtonForOtherAppsAndOpensNothingWithoutALauncher() throws Exception {
        // Installs the tool's package, so the screen for "t101" shows "打开" instead of "下载".
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.stardefense.speed";
        installed.versionCode = 12;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(app.getPackageManager()).installPackage(installed);
        AppDetailActivity activity = open("t101");
        assertEquals("打开", text(activity, R.id.download_action));
        // Neither the install-start broadcast for "t102" nor the package-added broadcast for
        // another package may change the button for "t101".
        DownloadHelper.broadcastInstallStart(app, "t102");
        idle();
        assertEquals("打开", text(activity, R.id.download_action));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.pixelracer.guide")));
        idle();
        assertEquals("打开", text(activity, R.id.download_action));
        activity.findViewById(R.id.download_action).performClick();
        // No launcher activity was registered for the tool, so the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void votePostsAndCountsAndASecondVoteIsRefused() throws Exception {
        // Logs in first, since the vote and the repeat check run under these credentials.
        app.setCredentialInfo(ApiClient.login("tester"));
        AppDetailActivity activity = open("t101");
        // The server starts "t101" at one like. After the tap the screen shows two, together with
        // the one dislike from the same reply.
        assertEquals("赞(1)", text(activity, R.id.like_count));
        activity.findViewById(R.id.like_layout).performClick();
        waitFor(() -> text(activity, R.id.like_count).equals("赞(2)"));
        assertEquals("踩(1)", text(activity, R.id.dislike_count));

        // A fresh screen for the same app tries a second vote, and the server's refusal shows as a
        // toast.
        open("t101").findViewById(R.id.dislike_layout).performClick();
        waitFor(() -> "您已经评价过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsComeInPages() throws Exception {
        AppDetailActivity activity = open("t104");
        ListView list = (ListView) activity.findViewById(R.id.playrs_comments_more_lv);
        waitFor(() -> list.getAdapter() != null);
        // Ten comments plus one footer row that stands for the next page.
        assertEquals(10 + 1, list.getCount());
        list.setSelection(list.getCount() - 1);
        // Selecting the last row loads the next page. It adds one comment and the footer goes, so
        // 11 rows remain and all of them are comments.
        waitFor(() -> list.getCount() == 11 && list.getFooterViewsCount() == 0);
        // Row 10 is the eleventh comment, the one that came with the second page.
        assertEquals("清理第11次", comment(list, 10));
    }

    @Test
    public void emptyCommentIsRefusedAndARealOneIsListedAndShared() throws Exception {
        app.setCredentialInfo(ApiClient.login("tester"));
        AppDetailActivity activity = open("t104");
        ListView list = (ListView) activity.findViewById(R.id.playrs_comments_more_lv);
        ((CheckBox) activity.findViewById(R.id.cb_share_qzone)).setChecked(true);
        activity.findViewById(R.id.comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty text is refused on the spot with a toast, and the dialog stays open.
        dialog.findViewById(R.id.app_commnt_insert_submit_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.app_commnt_insert_context_et)).setText("很好用");
        dialog.findViewById(R.id.app_commnt_insert_submit_btn).performClick();
        // The new comment is expected at the top of the list.
        waitFor(() -> list.getAdapter() != null && comment(list, 0).equals("很好用"));
        assertEquals("赞(8)", text(activity, R.id.like_count));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedScreenshotOpensTheViewerAtIt() throws Exception {
        // Stored before the screen is built, so the setting is in place when the screenshot strip
        // is set up.
        app.getSharedPreferences("SharedPreferencesFile", Context.MODE_PRIVATE).edit().putBoolean("showIco", true).commit();
        AppDetailActivity activity = open("t101");
        AsyncHorizontalImageView shots = (AsyncHorizontalImageView) activity.findViewById(R.id.horizontal_image_view);
        // "t101" has two screenshots, so the strip holds two image views.
        assertEquals(2, shots.getmImageViews().length);
        // each screenshot shows, though the strip loads them twice at once
        for (ImageView shot : shots.getmImageViews()) {
            waitFor(() -> shot.getDrawable() != null);
        }
        // Taps the second shot, whose index 1 is passed on to the viewer.
        shots.getmImageViews()[1].performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarqueeLoopAcvtivity.class.getName(), intent.getComponent().getClassName());

        MarqueeLoopAcvtivity viewer = Robolectric.buildActivity(MarqueeLoopAcvtivity.class, intent).setup().get();
        // The viewer's pager is the first child of its content view.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // Waits until the newest pager page holds its loaded image.
        waitFor(() -> ((GestureJpgGifView) pager.getChildAt(pager.getChildCount() - 1)).getChildCount() == 1);
    }

    @Test
    public void shareReachesTheShareServiceAndItsResultShows() throws Exception {
        AppDetailActivity activity = open("t101");
        activity.findViewById(R.id.share).performClick();
        ListView choices = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_grid_view);
        // Row 1 reports that WeChat is missing, and row 2 completes through the share service.
        choices.performItemClick(null, 1, 1);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        choices.performItemClick(null, 2, 2);
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShareChoiceWithoutAnIconShowsNoneInARecycledRow() throws Exception {
        open("t101").findViewById(R.id.share).performClick();
        ListView choices = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_grid_view);
        // Row 4 is drawn into the view made for row 0. Row 4 has no icon, so the background must
        // be cleared rather than kept from row 0.
        View more = choices.getAdapter().getView(4, choices.getAdapter().getView(0, null, choices), choices);
        assertNull(more.findViewById(R.id.icon_icon).getBackground());
    }

    /**
     * Builds the screen with the app id under "APP_UUID" and runs it through setup. It returns
     * once the title shows, which means the details have loaded.
     */
    private static AppDetailActivity open(String appId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("APP_UUID", appId);
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.title).length() > 0);
        return activity;
    }

    private static String text(AppDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String comment(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.comment_content)).getText().toString();
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Polls up to 750 times with 20 ms sleeps, about 15 seconds in all. The final assertion fails
     * if the condition is still false.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.call());
    }
}
