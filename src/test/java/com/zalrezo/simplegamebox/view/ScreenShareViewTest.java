/*
 * Tests ScreenShareView and the capture helpers in DownloadHelper. The panel opened for float
 * state 4 must report a failed capture, show a captured bitmap, save it under the game's name, cap
 * its description at 80 characters and share both. Other tests cover the Android 2 framebuffer
 * path, a failed capture sending a null bitmap, a save into a missing folder, and the colour of
 * framebuffer pixel bytes.
 */
package com.zalrezo.simplegamebox.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.zalrezo.simplegamebox.server.GameBoxServer;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenShareViewTest {

    @Test
    public void aScreenshotIsSavedForSharingAndThePanelShowsIt() throws Exception {
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        Application app = RuntimeEnvironment.getApplication();
        SupportedGame game = new SupportedGame();
        game.setAppID("g-share");
        game.setAppName("星际塔防");
        game.setPackageName("com.example.sharegame");
        SupportedGameDao.getInstance().insertOrUpdate(game);
        // The current package and state 4 make showForCurrentState add the share panel for this
        // game; the capture directory is made so that it exists.
        FloatWindowManager.setCurrentPackageName("com.example.sharegame");
        FloatWindowManager.setCurrentState(4);
        ScreenShareView.useSystemCapture = true;
        new File(StoragePaths.SCREEN_CAP_DIR).mkdirs();

        FloatWindowManager.getInstance().showForCurrentState(app);
        // The panel is the only window added.
        ScreenShareView panel = (ScreenShareView) windows(app).get(0);
        // no device screen here: the capture's shell call fails and the user is told so
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("root"));
        // After the failed capture the panel stays hidden.
        assertEquals(View.GONE, panel.getVisibility());

        // A message with arg1 1 and a bitmap as obj is handled as a successful capture and makes
        // the panel visible.
        Message captured = panel.captureHandler.obtainMessage();
        captured.arg1 = 1;
        captured.obj = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        captured.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        File saved = new File(StoragePaths.screenshotDir, panel.getFilename());
        // The loop only sleeps and never idles the looper, so the file is written off the main
        // looper.
        for (int i = 0; i < 100 && saved.length() == 0; i++) {
            Thread.sleep(50);
        }
        // The saved name begins with the name of the game stored for the package.
        assertTrue(saved.getName().startsWith("星际塔防") && saved.length() > 0);

        // the description stops at 80 characters
        EditText description = panel.getEtScreenShare();
        // Fills the field with 80 copies of 好; inserting one more character leaves the length at
        // 80.
        description.setText(new String(new char[80]).replace('\0', '好'));
        description.setSelection(80);
        description.getText().insert(80, "!");
        assertEquals(80, description.length());

        // 分享 shares the saved screenshot with the typed text
        panel.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream points at the saved file, and the shared text is the description.
        assertEquals(saved, new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()));
        assertEquals(description.getText().toString(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onAndroid2AFailedFramebufferReadIsReported() {
        String release = Build.VERSION.RELEASE;
        // Sets RELEASE to 2.3.7; the finally block restores it and resets the float state to 0 for
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "2.3.7");
        try {
            ScreenShareView.useSystemCapture = true;
            new ScreenShareView(RuntimeEnvironment.getApplication(), "星际塔防", "com.example.sharegame");
            // Runs work posted up to 500 ms ahead, which includes the failed read's toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(ShadowToast.getTextOfLatestToast().contains("root"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", release);
            FloatWindowManager.setCurrentState(0);
        }
    }

    @Test
    public void aFailedCaptureHandsOverNoEarlierScreenshot() throws Exception {
        Bitmap earlier = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // Presets DownloadHelper's static bitmap; the failed capture must still send null, not
        // this earlier bitmap.
        ReflectionHelpers.setStaticField(DownloadHelper.class, "bitmap", earlier);
        // The "none" marker tells apart a message that has not arrived from one whose obj is null.
        final Object[] received = {"none"};
        DownloadHelper.captureScreen(RuntimeEnvironment.getApplication(), new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                received[0] = msg.obj;
            }
        });
        for (int i = 0; i < 100 && "none".equals(received[0]); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, received[0]);
    }

    @Test
    public void aScreenshotThatCannotBeWrittenIsSkipped() throws Exception {
        String folder = StoragePaths.bitmapDir;
        // Points bitmapDir at a folder that does not exist; the save must return without throwing,
        // and the old path is restored after.
        StoragePaths.bitmapDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing").getPath();
        try {
            // Reaches the non-public BitmapSaveRunnable and its (String, Bitmap) constructor
            // through reflection.
            Constructor<?> save = Class.forName("com.zalrezo.simplegamebox.util.BitmapSaveRunnable")
                    .getDeclaredConstructor(String.class, Bitmap.class);
            save.setAccessible(true);
            ((Runnable) save.newInstance("shot.png", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))).run();
        } finally {
            StoragePaths.bitmapDir = folder;
        }
    }

    @Test
    public void framebufferBytesOf128AndMoreKeepTheirColour() {
        int[] pixel = new int[1];
        // With third argument 2, bytes 0x80,0x10,0xf0,0xff pack as 0xff,0xf0,0x10,0x80 from high
        // to low. The bytes 0x80 and 0xf0 keep their value instead of spilling sign bits into the
        // other channels.
        DownloadHelper.convertPixels(new byte[] {(byte) 0x80, 0x10, (byte) 0xf0, (byte) 0xff}, pixel, 2);
        assertEquals(0xfff01080, pixel[0]);
    }

    /**
     * The views added to the window manager; the share panel is the first of them.
     */
    private static List<View> windows(Application app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
