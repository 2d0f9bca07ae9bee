/*
 * Fills the supported game table and the app table from the game box server returned by
 * GameBoxServer.start(). It installs one supported game on the shadow package manager and checks
 * that the float window list shows that game switched on. Tapping the row's panel must switch it
 * off. After that, DownloadHelper.findSupportedGamePackage no longer reports the game, so the
 * switch is read back through that helper.
 */
package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowManagementActivityTest {

    @Test
    public void switchingAGameOffStopsItsWindow() throws Exception {
        // The server address must be set before any request the app makes.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        SupportedGameDao.getInstance().batchInsertOrUpdate(ApiClient.getSupportedGames());
        // The app table is filled from the supported games just stored, so these two calls must
        // run in this order.
        AppInfoDao.getInstance().batchInsertOrUpdate(SupportedGameDao.getInstance().queryAllAsAppInfo());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.pixelracer";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        // The installed game is found before the activity runs, so the empty result at the end is
        // a change caused by the tap.
        assertEquals("com.example.pixelracer", DownloadHelper.findSupportedGamePackage(RuntimeEnvironment.getApplication(),
                Arrays.asList("com.example.pixelracer")));

        FloatWindowManagementActivity activity = Robolectric.buildActivity(FloatWindowManagementActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        // Polls up to 100 times, 50 ms apart, until the list gets a row.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        // getView with no recycled view builds a fresh row bound to item 0, and that row's
        // checkbox must start checked.
        android.view.View row = list.getAdapter().getView(0, null, list);
        CheckBox check = (CheckBox) row.findViewById(R.id.view_ifws_my_app);
        assertTrue(check.isChecked());
        row.findViewById(R.id.view_ifws_list_panel).performClick();

        assertFalse(check.isChecked());
        // Once the game is switched off, the helper is expected to return an empty string for it.
        assertEquals("", DownloadHelper.findSupportedGamePackage(activity, Arrays.asList("com.example.pixelracer")));
    }
}
