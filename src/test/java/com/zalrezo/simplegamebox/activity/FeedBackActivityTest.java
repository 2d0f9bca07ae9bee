/*
 * Opens the feedback screen the way the settings screen does. It then submits an empty suggestion
 * and a filled-in one, comparing the feedback agent's count of user replies before and after each.
 * The empty one must be refused with a toast and add no reply. The filled-in one must add exactly
 * one reply, carry the device model and close the screen.
 */
package com.zalrezo.simplegamebox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.EditText;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.d;
import com.umeng.fb.model.e;
import com.umeng.fb.model.f;
import com.zalrezo.simplegamebox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /** How many replies of the user the feedback stand-in's conversation holds. */
    private static int sent() {
        // A one-element array lets the anonymous callback write the count. The count is read as
        // soon as the call returns, so only a callback run during the call is counted; otherwise
        // the method returns 0.
        final int[] count = new int[1];
        new FeedbackAgent(RuntimeEnvironment.getApplication()).b().a(new d() {
            public void b(List<e> sent) {
                count[0] = sent.size();
            }

            public void a(List<f> replies) {
            }
        });
        return count[0];
    }

    @Test
    public void feedbackWithTextReachesTheServiceAndAnEmptyOneIsRefused() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_row_feed_back).performClick();
        // The intent started by the settings row is reused, so the feedback activity gets the same
        // extras it would get in the app.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        int before = sent();

        activity.findViewById(R.id.suggest_submit_btn).performClick();
        assertEquals(activity.getString(R.string.content_cannot_null), ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.suggest_context_tv)).setText("悬浮窗打不开");
        activity.findViewById(R.id.suggest_submit_btn).performClick();
        assertEquals(before + 1, sent());
        // The submission's "plain" entry must include Build.MODEL.
        assertTrue(new FeedbackAgent(activity).c().b().get("plain").contains(Build.MODEL));
        assertTrue(activity.isFinishing());
    }
}
