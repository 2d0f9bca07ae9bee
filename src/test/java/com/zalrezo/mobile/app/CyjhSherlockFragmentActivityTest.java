/*
 * Robolectric test that a CyjhSherlockFragmentActivity takes its theme from the application's
 * ThemeProvider and is finished by finishAllActivities. Screen is a minimal subclass whose init
 * hooks do nothing except set a TextView as its content.
 */
package com.zalrezo.mobile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.zalrezo.mobile.library.R;
import com.zalrezo.mobile.theme.ThemeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CyjhSherlockFragmentActivityTest {

    /**
     * Gives the four init hooks bodies; only initLayout does any work, which is enough for setup()
     * to complete.
     */
    public static class Screen extends CyjhSherlockFragmentActivity {
        protected void initVariables() {}
        protected void initLayout() { setContentView(new TextView(this)); }
        protected void initViews() {}
        protected void initData() {}
    }

    @Test
    public void activityTakesTheProvidersThemeAndIsFinishedWithTheOthers() {
        CyjhBaseApplication app = (CyjhBaseApplication) RuntimeEnvironment.getApplication();
        // The provider is installed before the activity is built, because the activity reads its
        // theme when it is created.
        app.setThemeProvider(new ThemeProvider() {
            public int getTheme(Context context) { return R.style.Theme_Sherlock_Light_DarkActionBar; }
        });
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(R.style.Theme_Sherlock_Light_DarkActionBar, (int) shadowOf(screen).callGetThemeResId());

        // Finishing the screen through the application shows that the activity registered itself
        // with the application when it started.
        app.finishAllActivities();
        assertTrue(screen.isFinishing());
    }
}
