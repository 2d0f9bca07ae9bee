package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleGameBoxMainActivityTest {

    @Test
    public void launcherStartsOnTheApplication() {
        SimpleGameBoxMainActivity activity = Robolectric.buildActivity(SimpleGameBoxMainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof SimpleGameBoxApplication);
        TextView title = (TextView) activity.findViewById(R.id.tv_top_title);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }
}
