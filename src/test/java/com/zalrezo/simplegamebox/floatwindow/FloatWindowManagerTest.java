/*
 * Drives the floating windows shown over a running game. Setup starts the local server, syncs
 * supported games, tools and tool relations from it into the DAOs, installs the game, and sets
 * FloatWindowManager's static current package and state. Each test picks a state and calls
 * showForCurrentState to draw it. It then reads the added views back from Robolectric's window
 * manager shadow, and windows().get(0) is the one checked. A tap either replaces a window itself
 * or only changes the state, and in that case a further showForCurrentState call plays the part of
 * the service's periodic redraw. Helpers find a view by its shown text, tap the nearest clickable
 * ancestor, and idle the main looper until loaded content arrives.
 */
package com.zalrezo.simplegamebox.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.adapter.FloatingWindowAD;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.AppToolConfigurationDao;
import com.zalrezo.simplegamebox.db.AppToolRelationShipDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.view.FloatWindowAppToolsView;
import com.zalrezo.simplegamebox.view.FloatWindowCustomizedToolsSettingView;
import com.zalrezo.simplegamebox.view.FloatWindowGameTechView;
import com.zalrezo.simplegamebox.view.FloatWindowInsView;
import com.zalrezo.simplegamebox.view.FloatWindowLogoView;
import com.zalrezo.simplegamebox.view.ScreenShareView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagerTest {

    /**
     * This is the game in front: it is installed in setup and set as the current package, and the
     * tool lists shown are for it.
     */
    private static final String GAME = "com.example.stardefense";
    private Application app;

    @Before
    public void syncAndStartGame() throws Exception {
        // The server address goes into the system property before any ApiClient call below, and
        // the syncs that follow depend on it.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        app = RuntimeEnvironment.getApplication();
        SupportedGameDao.getInstance().batchInsertOrUpdate(ApiClient.getSupportedGames());
        // Supported games are also stored as AppInfo rows, beside the tools from the channel call.
        AppInfoDao.getInstance().batchInsertOrUpdate(SupportedGameDao.getInstance().queryAllAsAppInfo());
        AppInfoDao.getInstance().batchInsertOrUpdate(ApiClient.getChannel11101(1, 100).getTools());
        AppToolRelationShipDao.getInstance().batchInsertOrUpdate(ApiClient.getAllData());
        // The game is installed before it becomes the current package, so the windows see it as
        // installed.
        install(GAME);
        FloatWindowManager.setCurrentPackageName(GAME);
        FloatWindowManager.setCurrentState(0);
    }

    @After
    public void closeWindows() {
        // Removes the windows so that one test's views do not remain in the list the next test
        // reads.
        FloatWindowManager.getInstance().hideAllWindows(app);
    }

    @Test
    public void tappingTheLogoOpensTheGamesToolsAndTheChosenOnes() {
        // Gives the custom-tool chooser an installed app to offer. The test later picks it by its
        // package name.
        install("com.example.notes");
        FloatWindowManager.getInstance().showForCurrentState(app);
        assertTrue(windows().get(0) instanceof FloatWindowLogoView);
        // A down and up event at one point act as the tap. Afterwards the logo is gone and the
        // tools view is the only window.
        tap(windows().get(0));
        assertEquals(1, windows().size());
        assertTrue(windows().get(0) instanceof FloatWindowAppToolsView);
        // Runs the tasks queued on the main looper so that the tool list has filled in before its
        // texts are read.
        idle();
        assertTrue(texts(windows().get(0), new ArrayList<String>()).containsAll(
                Arrays.asList("星际塔防", "星际塔防加速器", "万能游戏修改器", "离线攻略", "分享截图")));

        // the add cell opens the choice of installed apps; the choice is saved and shown with the tools
        click(windows().get(0), "添加");
        // The add cell only changed the state, so a redraw is needed to show the chooser.
        FloatWindowManager.getInstance().showForCurrentState(app);
        assertTrue(windows().get(0) instanceof FloatWindowCustomizedToolsSettingView);
        idle();
        click(windows().get(0), "com.example.notes");
        // Confirm saves the choice under configuration id "g201" and puts back the tools view
        // itself, without another redraw.
        windows().get(0).findViewById(R.id.iv_confirm).performClick();
        assertEquals(Arrays.asList("com.example.notes"),
                AppToolConfigurationDao.getInstance().queryForId("g201").getCustomizedToolList());
        assertTrue(windows().get(0) instanceof FloatWindowAppToolsView);
        idle();
        assertTrue(texts(windows().get(0), new ArrayList<String>()).contains("com.example.notes"));

        // Closing the tools view puts the logo back in its place.
        windows().get(0).findViewById(R.id.iv_close).performClick();
        assertTrue(windows().get(0) instanceof FloatWindowLogoView);
    }

    /**
     * Runs every task already queued on the main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anInstalledToolIsLaunchedFromTheWindow() {
        // The tool is installed with an activity that has a MAIN/LAUNCHER filter, so the package
        // manager can resolve a launch intent for it.
        install("com.example.stardefense.speed");
        ComponentName main = new ComponentName("com.example.stardefense.speed", "com.example.stardefense.speed.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // With this state set, the first window drawn is expected to list the game's tools by
        // name.
        FloatWindowManager.setCurrentState(1);
        FloatWindowManager.getInstance().showForCurrentState(app);
        shadowOf(Looper.getMainLooper()).idle();

        click(windows().get(0), "星际塔防加速器");
        // The next started activity must be the tool's main activity, which shows the tap launched
        // the installed tool.
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void theCardOpensItsInstalledGame() {
        // The game gets a main activity, so the card has something to start.
        ComponentName main = new ComponentName(GAME, GAME + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        SupportedGame game = SupportedGameDao.getInstance().queryForPackagename(GAME);
        DownloadInfo opened = new DownloadInfo();
        opened.setStatus(DownloadInfo.Status.OPEN);
        // The record is attached in memory only, and its OPEN status makes the card's action
        // button start the game.
        game.setDownloadingInfo(opened);
        FloatingWindowAD card = new FloatingWindowAD(app);
        card.setGame(game);
        card.createView(game).findViewById(R.id.fw_btn_action).performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void aTechEntryOpensItsPage() throws Exception {
        FloatWindowManager.setCurrentState(1);
        FloatWindowManager.getInstance().showForCurrentState(app);
        shadowOf(Looper.getMainLooper()).idle();
        click(windows().get(0), "离线攻略");
        // the service's next check draws the state the tap chose
        FloatWindowManager.getInstance().showForCurrentState(app);
        View panel = windows().get(0);
        assertTrue(panel instanceof FloatWindowGameTechView);
        // Waits until the tech list has loaded a text from the server.
        await(panel, "Boss waves");
        click(panel, "新手入门");

        View page = windows().get(0);
        assertTrue(page instanceof FloatWindowInsView);
        WebView web = (WebView) page.findViewById(R.id.wv_fullscreen);
        // Polls for up to 100 rounds of 50 ms until the WebView has been handed its HTML, idling
        // the main looper between checks.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("<p>先在路口造两座激光塔。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The page replaces the tech panel instead of being added beside it.
        assertEquals(1, windows().size());

        // back on the text shows the tech list again
        page.findViewById(R.id.iv_close).performClick();
        // After the page closes, a redraw is expected to show the tech list again, still as the
        // only window.
        FloatWindowManager.getInstance().showForCurrentState(app);
        assertEquals(1, windows().size());
        assertTrue(windows().get(0) instanceof FloatWindowGameTechView);
    }

    @Test
    public void closeOnTheTechListItsTextAndTheSharePanelLeavesTheLogo() throws Exception {
        FloatWindowManager.setCurrentState(6);
        FloatWindowManager.getInstance().showForCurrentState(app);
        await(windows().get(0), "新手入门");
        click(windows().get(0), "新手入门");
        windows().get(0).findViewById(R.id.iv_back).performClick();
        // Every close must leave the logo through several redraws, so the close reset the state as
        // well as removing the window.
        assertLogoAfterRedraws();

        FloatWindowManager.setCurrentState(6);
        FloatWindowManager.getInstance().showForCurrentState(app);
        windows().get(0).findViewById(R.id.iv_back).performClick();
        assertLogoAfterRedraws();

        // Switched off before the share panel is drawn, so the panel can be opened without the
        // system capture.
        ScreenShareView.useSystemCapture = false;
        FloatWindowManager.setCurrentState(4);
        FloatWindowManager.getInstance().showForCurrentState(app);
        windows().get(0).findViewById(R.id.iv_close_share).performClick();
        assertLogoAfterRedraws();
    }

    /** The service redraws the current state every few hundred ms. */
    private void assertLogoAfterRedraws() {
        // Three redraws, each of which must show the logo and nothing else.
        for (int i = 0; i < 3; i++) {
            FloatWindowManager.getInstance().showForCurrentState(app);
            assertEquals(1, windows().size());
            assertTrue(windows().get(0) instanceof FloatWindowLogoView);
        }
    }

    /**
     * Polls for up to 100 rounds of 50 ms. On timeout it returns without failing, and the caller's
     * own assertions report the problem.
     */
    private static void await(View root, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !texts(root, new ArrayList<String>()).contains(text); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the view that shows the text, or the row around it that takes the tap. */
    private static void click(View root, String text) {
        // The text must be shown somewhere under root. From the matching view, the loop climbs to
        // the first ancestor that has a click listener, such as a list row around a label.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<View> windows() {
        // Lists the views added through the window manager, in the order they were added.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share one time and the point (10, 10), so they form a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Builds a bare PackageInfo whose application info carries the same package name, and
     * registers it so the package manager reports the package as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Adds the text of every TextView under view, depth first, into out and returns that same
     * list.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
