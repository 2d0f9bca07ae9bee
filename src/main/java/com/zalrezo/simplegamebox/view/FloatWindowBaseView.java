/*
 * Abstract LinearLayout base for floating-window views that adds nothing beyond a context-only
 * constructor.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class FloatWindowBaseView extends LinearLayout {
    public FloatWindowBaseView(Context context) {
        super(context);
    }
}
