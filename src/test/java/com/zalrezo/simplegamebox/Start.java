package com.zalrezo.simplegamebox;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.simplegamebox.server.GameBoxServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, playing the host's part: starts the server stand-in and
 * points the app at it (system property simplegamebox.server), launches the manifest's launcher
 * activity, prints the texts on screen and saves a PNG of the window as target/start.png.
 * Run: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // This is set before the activity is built, so the first requests of the launched screen
        // already go to this server.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launch intent the package manager resolves, so the test follows
        // the manifest's launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // the screen loads in background tasks: let them finish and post their results
        for (int i = 0; i < 40; i++) {
            // The sleep lets background threads run, and idling then runs what they posted. 40
            // rounds of 50 ms give them about two seconds.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        show(activity.getWindow().getDecorView(), "target/start.png");
    }

    /** Lays the window out at 480x800, prints its texts and saves its picture as png. */
    public static void show(View root, String png) throws Exception {
        // EXACTLY specs force 480x800 whatever the views ask for. A window that is never measured
        // and laid out has zero size and draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        // The bitmap matches the layout size, so the whole window fits.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its children, so only texts on
        // screen are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
