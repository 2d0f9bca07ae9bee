package com.zalrezo.mobile.example;

import android.view.View;

import com.zalrezo.simplegamebox.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The library's example screen under Robolectric, run like the app's start: launches
 * LibraryExampleActivity, prints the texts on screen and saves target/library_example.png.
 * Run: mvn test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryExample {

    @Test
    public void start() throws Exception {
        View root = Robolectric.buildActivity(LibraryExampleActivity.class).setup().get().getWindow().getDecorView();
        // 20 rounds of 100 ms, about 2 s in all, so background image loads can post to the main
        // looper before the snapshot.
        for (int i = 0; i < 20; i++) { // the banner's images load in the background
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // NATIVE graphics mode makes the saved PNG hold real rendered pixels.
        Start.show(root, "target/library_example.png");
    }
}
