/*
 * TextView that always reports itself focused and ignores focus changes, so focus-dependent
 * behaviour such as marquee scrolling runs without it holding real focus.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeText extends TextView {

	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {

	}

	public boolean isFocused() {
		return true;
	}
}
