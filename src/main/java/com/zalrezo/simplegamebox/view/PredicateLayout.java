/*
 * Lays its children out left to right in rows, wrapping to a new row when a child's right edge
 * would reach the width given by the parent. onMeasure computes each child's rectangle and stores
 * it in childBounds keyed by the view. onLayout only applies those stored rectangles, so a measure
 * pass must come before each layout.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

public class PredicateLayout extends LinearLayout {
    int currentBottom, currentTop, currentLeft, currentRight;
    /**
     * Filled by onMeasure and read by onLayout; a child with no entry is not positioned and is
     * only logged.
     */
    Hashtable<View, LayoutBounds> childBounds = new Hashtable<>();

    public PredicateLayout(Context context) {
        super(context);
    }


    public PredicateLayout(Context context, int width, int height) {
        super(context);
    }

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        currentLeft = 0;
        currentRight = 0;
        currentTop = 5;
        currentBottom = 0;
        int lineWidth = 0;
        int lineStart = 0;
        int last = 0;
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each child reports its natural
            // size whatever the row width.
            childView.measure(0, 0);
            int currentWidth = childView.getMeasuredWidth() + 5;
            int currentHeight = childView.getMeasuredHeight() + 5;
            int newLineWidth = lineWidth + currentWidth;
            LayoutBounds bounds = new LayoutBounds(this);
            // Example with no padding and widths 100, 120, 80 in a 300 pixel width: lefts are 0
            // and 108, then 236 + 80 = 316 reaches 300, so the third child wraps to left 0.
            currentLeft = getXOffset(i - lineStart, i);
            currentRight = currentLeft + childView.getMeasuredWidth();
            // The test uses the right edge that getXOffset gives. A child that exactly fills the
            // remaining width still wraps, because the test uses >=.
            if (currentRight >= widthSpecSize) {
                // wrap onto a new line below the previous child
                currentLeft = 0;
                currentRight = currentLeft + childView.getMeasuredWidth();
                // last holds the previous child's top, so the new row's top is that top plus this
                // child's height and 10 pixels of gap.
                currentTop = last + currentHeight + 5;
                lineStart = i;
                lineWidth = currentWidth;
            } else {
                lineWidth = newLineWidth;
            }
            currentBottom = currentTop + childView.getMeasuredHeight();
            last = currentTop;
            bounds.left = currentLeft;
            // The 3 pixel shift applies to the top only; the bottom keeps the unshifted top plus
            // height.
            bounds.top = currentTop + 3;
            bounds.right = currentRight;
            bounds.bottom = currentBottom;
            childBounds.put(childView, bounds);
        }
        // Height is the last child's bottom, or 0 with no children; width is the spec size
        // whatever the spec mode.
        setMeasuredDimension(widthSpecSize, currentBottom);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(1, 1);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            LayoutBounds bounds = childBounds.get(childView);
            if (bounds != null) {
                childView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else
                Log.i("MyLayout", "error");
        }
    }

    /**
     * i counts the children before xIndex in its row; each step adds the previous child's width
     * plus 8 pixels, ending at the left padding, so recursion depth equals the child's position in
     * its row.
     */
    public int getXOffset(int i, int xIndex) {
        if (i > 0) {
            return 8 + getXOffset(i - 1, xIndex - 1) + getChildAt(xIndex - 1).getMeasuredWidth();
        } else {
            return getPaddingLeft();
        }
    }
}
