/*
 * Loads images into a GestureJpgGifView inside a fresh activity and checks which child view it
 * makes. A gif must give an animated view whose frames advance. A png must give a still view and a
 * copy at the given cache path. A missing file must still show an image once that cache path holds
 * a copy. A second load must replace the first child. The helpers sleep and idle the main looper
 * in turns until a child appears, which gives background loading time to post its result.
 */
package com.zalrezo.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.ant.liao.GifView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GestureJpgGifViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void gifPlaysItsFramesAndAStillImageShowsAndIsKeptInItsCacheFile() throws Exception {
        File gif = folder.newFile("shot.gif");
        // The embedded bytes are written out as the gif; the test expects its first shown frame
        // red at pixel (1,1) and the next frame blue.
        write(gif, Base64.decode("R0lGODlhAgACAIEAAP8AAAAA/wAAAP///yH5BAAKAAAALAAAAAACAAIAAAIDBAgUACH5BAAKAAAALAAAAAACAAIAAAIDTJgUADs=", Base64.DEFAULT));
        File png = folder.newFile("shot.png");
        FileOutputStream out = new FileOutputStream(png);
        // A blank 4x4 ARGB bitmap is enough, since the checks below only look at the view type,
        // the drawable and the file length.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        ImageView gifShown = show(Uri.fromFile(gif).toString(), null);
        assertTrue(gifShown instanceof GestureGifView);
        assertEquals(Color.RED, pixel(gifShown));
        // 100 ms of main looper clock is expected to move the gif on to its next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Color.BLUE, pixel(gifShown));
        String cache = new File(folder.getRoot(), "cache/shot.png").getPath();
        ImageView stillShown = show(Uri.fromFile(png).toString(), cache);
        assertFalse(stillShown instanceof GifView);
        assertNotNull(stillShown.getDrawable());
        // Equal lengths show that the png was copied to the cache path.
        assertEquals(png.length(), new File(cache).length());
        // No file exists at this URL; the test expects an image anyway when given the cache path
        // the previous load filled.
        assertNotNull(show("file:///missing/shot.png", cache).getDrawable());
    }

    @Test
    public void aSecondImageReplacesTheFirst() throws Exception {
        File png = folder.newFile("shot.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ImageView first = show(Uri.fromFile(png).toString(), null);
        GestureJpgGifView view = (GestureJpgGifView) first.getParent();

        view.loadImage(Uri.fromFile(png).toString(), null);
        // Polls up to 100 times, 50 ms apart, until the last child is no longer the first image.
        for (int i = 0; i < 100 && view.getChildAt(view.getChildCount() - 1) == first; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A single child that is not the first image means the old view was removed rather than
        // kept beside the new one.
        assertEquals(1, view.getChildCount());
        assertNotSame(first, view.getChildAt(0));
    }

    /**
     * Builds a new activity for each call and loads the URL into a new view set as its content. It
     * then waits up to about five seconds, 100 polls 50 ms apart, for the first child; the sleep
     * gives background loading time, and each idle runs what that loading posted.
     */
    private static ImageView show(String url, String cachePath) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GestureJpgGifView view = new GestureJpgGifView(activity);
        activity.setContentView(view);
        view.loadImage(url, cachePath);
        for (int i = 0; i < 100 && view.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, view.getChildCount());
        return (ImageView) view.getChildAt(0);
    }

    private static int pixel(ImageView view) {
        // Assumes the shown drawable is a BitmapDrawable; any other drawable makes the cast fail.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(1, 1);
    }

    private static void write(File file, byte[] data) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
    }
}
