/*
 * Animates the height of the panel's content view in linear steps between two values, rewriting
 * its layout params on every frame.
 */
package com.zalrezo.mobile.view;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PanelAnimation extends Animation {

	final ExpandablePanel panel;

	protected final int startHeight;
	protected final int heightDelta;

	public PanelAnimation(ExpandablePanel panelView, int startInt, int endInt) {
		super();
		panel = panelView;
		startHeight = startInt;

		heightDelta = endInt - startInt;

	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams lp = panel.contentView.getLayoutParams();
		// Height is the start plus that fraction of the change: from 100 to 300 at time 0.5 gives
		// 100 + 200 * 0.5 = 200; collapsing gives a negative delta.
		lp.height = (int) (startHeight + heightDelta * interpolatedTime);
		panel.contentView.setLayoutParams(lp);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
