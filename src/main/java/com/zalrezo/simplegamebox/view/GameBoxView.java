/*
 * ImageView subclass with no behaviour of its own; its code and XML constructors all chain to the
 * three-argument one with defStyle -1.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GameBoxView extends ImageView{
	public GameBoxView(Context context) {
		this(context, null);
	}

	public GameBoxView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public GameBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
