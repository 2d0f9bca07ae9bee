/*
 * Drives a drop-down panel that holds one content view with a 100 px minimum height. A title tap
 * collapses it, then an explicit collapse and expand reopen it, and the panel's listener must hear
 * one close and one open. Animations are stepped by hand through runAnimation rather than through
 * the looper.
 */
package com.zalrezo.mobile.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zalrezo.mobile.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DropDownPanelTest {

    @Test
    public void titleCollapsesAndExpandExpandsTellingTheListener() {
        DropDownPanel dropDown = new DropDownPanel(RuntimeEnvironment.getApplication());
        View item = new View(RuntimeEnvironment.getApplication());
        item.setMinimumHeight(100);
        dropDown.setContentView(item);
        final List<String> calls = new ArrayList<String>();
        ExpandablePanel panel = dropDown.expandablePanel;
        panel.setOnExpandListener(new PanelListener() {
            public void onPanelClosed(View handle, View content) { calls.add("closed"); }
            public void onPanelOpened(View handle, View content) { calls.add("opened"); }
        });
        View content = dropDown.findViewById(R.id.contentView);
        // The 0 height spec is UNSPECIFIED, which leaves the content free to take its 100 px
        // minimum height.
        dropDown.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);

        dropDown.findViewById(R.id.titleView).performClick();
        assertEquals(0, runAnimation(content));
        panel.collapse();
        panel.expand();
        assertEquals(100, runAnimation(content));
        // Only one "closed" is expected across the title tap and the explicit collapse, followed
        // by one "opened" for the expand.
        assertEquals(Arrays.asList("closed", "opened"), calls);
    }

    /**
     * Steps the content's current animation from time 0 to 10000 ms, far past its end, and returns
     * the layout height it leaves: 0 when collapsed and 100 when expanded. It needs an animation
     * attached to the content, because getAnimation() returning null makes the next call throw.
     */
    private static int runAnimation(View content) {
        Animation animation = content.getAnimation();
        animation.getTransformation(0, new Transformation());
        animation.getTransformation(10000, new Transformation());
        ViewGroup.LayoutParams params = content.getLayoutParams();
        return params.height;
    }
}
