/*
 * Checks that a tap expands a collapsible text to all of its lines, that a second tap brings it
 * back to two lines, and that the expand listener hears each change. The view is measured and laid
 * out by hand first, so its line count is known before any tap.
 */
package com.zalrezo.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollapsibleTextViewTest {

    @Test
    public void tapExpandsToAllLinesAndTapAgainCollapses() {
        final CollapsibleTextView text = new CollapsibleTextView(RuntimeEnvironment.getApplication());
        text.setText("Lists game tools,\ndownloads them,\ninstalls them\nand shows a floating window.");
        // A height spec of 0 is UNSPECIFIED, so the text takes as many lines as it needs at the
        // exact 120 px width; its three newlines give the four lines asserted below.
        text.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), 0);
        text.layout(0, 0, 120, text.getMeasuredHeight());
        int lines = text.getLineCount();
        assertEquals(4, lines);
        final List<Boolean> told = new ArrayList<Boolean>();
        text.setTextViewExpandListener(new TextViewCallback() {
            // Records the toggle status at each callback; the test expects true after expanding
            // and false after collapsing.
            public void applyTo(TextView view) { told.add(text.getToggleStatus()); }
        });

        text.performClick();
        // Each tap animates, so two seconds of main looper clock are idled to let the animation
        // end before maxLines is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(lines, text.getMaxLines());
        text.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, text.getMaxLines());
        assertEquals(Arrays.asList(true, false), told);
    }
}
