/*
 * Runs DaemonCoreService around each test and sets ActivityManager's running processes to watch
 * the float window appear, change or go. One test first runs DbUpdateTimerTask to fill
 * SupportedGameDao and AppToolRelationShipDao from the server. The other stores a game itself and
 * goes through switching away, switching back and quitting. stopDaemon also hides all float
 * windows, so no view carries over to the next test.
 */
package com.zalrezo.simplegamebox.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.AppToolRelationShipDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.view.FloatWindowAppToolsView;
import com.zalrezo.simplegamebox.view.FloatWindowLogoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/** The daemon's sync and its watch of the foreground app, which shows or hides the float window. */
@RunWith(RobolectricTestRunner.class)
public class RunningGameCheckerTest {
    private Application app;
    private ServiceController<DaemonCoreService> service;

    @Before
    public void startDaemon() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(DaemonCoreService.class).create().startCommand(0, 1);
    }

    @After
    public void stopDaemon() {
        service.destroy();
        FloatWindowManager.getInstance().hideAllWindows(app);
    }

    private List<View> windows() {
        // The views currently added to the window manager, which here are the float windows.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The running processes: the first in front, the others behind it. */
    private void running(String... processes) {
        // For example, running("com.example.notes", "com.example.backgame") makes notes FOREGROUND
        // and backgame CACHED, so the game is still alive but not in front.
        List<RunningAppProcessInfo> infos = new ArrayList<RunningAppProcessInfo>();
        for (String process : processes) {
            RunningAppProcessInfo info = new RunningAppProcessInfo(process, 1, null);
            info.importance = infos.isEmpty() ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    : RunningAppProcessInfo.IMPORTANCE_CACHED;
            infos.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(infos);
    }

    @Test
    public void afterTheSyncASupportedGameInFrontGetsTheLogoAndAnotherAppNone() throws Exception {
        // The sync task is run directly rather than on a timer; the await waits until both the
        // game and its tool list are stored.
        new DbUpdateTimerTask(service.get()).run();
        DaemonCoreServiceTest.await(() -> SupportedGameDao.getInstance().queryForPackagename("com.example.stardefense") != null
                && AppToolRelationShipDao.getInstance().getAppToolListByPackageName("com.example.stardefense") != null);
        // The synced game has two tools related to it.
        assertEquals(2, AppToolRelationShipDao.getInstance().getAppToolListByPackageName("com.example.stardefense").size());

        running("com.example.stardefense");
        DaemonCoreServiceTest.await(() -> windows().size() == 1);
        // A supported game in front first gets the logo view.
        assertTrue(windows().get(0) instanceof FloatWindowLogoView);

        running("com.example.notes");
        // A non-game app in front removes the float window.
        DaemonCoreServiceTest.await(() -> windows().isEmpty());
    }

    @Test
    public void aGameSwitchedBackToKeepsItsToolsAndAGameThatQuitStartsAtTheLogo() throws Exception {
        SupportedGame game = new SupportedGame();
        game.setAppID("g-back");
        game.setAppName("Back Game");
        game.setPackageName("com.example.backgame");
        SupportedGameDao.getInstance().insertOrUpdate(game);
        // The game is also stored as an AppInfo built by queryAsAppInfo.
        AppInfoDao.getInstance().insertOrUpdate(SupportedGameDao.getInstance().queryAsAppInfo("g-back"));
        running("com.example.backgame");
        DaemonCoreServiceTest.await(() -> windows().size() == 1);
        // the logo's tap opens the tools
        FloatWindowManager.setCurrentState(1);
        DaemonCoreServiceTest.await(() -> windows().get(0) instanceof FloatWindowAppToolsView);

        // The game drops behind notes while still running, so its window goes; brought back to
        // front, it shows the tools view again.
        running("com.example.notes", "com.example.backgame");
        DaemonCoreServiceTest.await(() -> windows().isEmpty());
        running("com.example.backgame");
        DaemonCoreServiceTest.await(() -> windows().size() == 1 && windows().get(0) instanceof FloatWindowAppToolsView);

        // Once the game is absent from the list it has quit; its appFloatStatus is reset to 0, and
        // its next start shows the logo again.
        running("com.example.notes");
        DaemonCoreServiceTest.await(() -> SupportedGameDao.getInstance().queryForPackagename("com.example.backgame")
                .getAppFloatStatus() == 0);
        running("com.example.backgame");
        DaemonCoreServiceTest.await(() -> windows().size() == 1 && windows().get(0) instanceof FloatWindowLogoView);
    }
}
