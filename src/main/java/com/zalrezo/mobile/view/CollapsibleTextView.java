/*
 * TextView that switches on each click between showing collapseMaxLines lines and all of its
 * lines, animating maxLines over one second. toggleState starts collapsed. collapse and expand
 * each set the state, start the animation and then call expandListener if it is set.
 */
package com.zalrezo.mobile.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/***
 * 
 * 只进行折叠和展开
 * 
 */
public class CollapsibleTextView extends TextView implements View.OnClickListener {
	// "IS_COLLAPSED"有展开收缩两种状态，default is collapsed;
	private static final int IS_COLLAPSED = 1;
	private static final int IS_EXPANDED = 2;
	private int collapseMaxLines = 2;
	private int toggleState;
	private TextViewCallback expandListener;
	private CallbackMarker collapseListener;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The two-line default is applied directly here, without animation.
		setCollapseMaxLines(collapseMaxLines);
		setMaxLines(collapseMaxLines);
		toggleState = IS_COLLAPSED;
		setOnClickListener(this);
	}

	public CallbackMarker getTextViewCollapseListener() {
		return collapseListener;
	}

	public void setTextViewCollapseListener(CallbackMarker markerCallback) {
		this.collapseListener = markerCallback;
	}

	public TextViewCallback getTextViewExpandListener() {
		return expandListener;
	}

	public void setTextViewExpandListener(TextViewCallback listener) {
		this.expandListener = listener;
	}

	@Override
	public void onClick(View v) {
		toggle();
	}

	public boolean getToggleStatus() {
		return toggleState == IS_EXPANDED;
	}

	/**
	 * 展开就收缩，收缩就展开
	 */
	public void toggle() {

		if (toggleState == IS_EXPANDED) {
			collapse();
		} else if (toggleState == IS_COLLAPSED) {
			expand();
		}

	}

	/**
	 * 收缩
	 * */
	public void collapse() {

		toggleState = IS_COLLAPSED;
		animateMaxLines(collapseMaxLines);
		if (null != this.expandListener)
			expandListener.applyTo(CollapsibleTextView.this);
	}

	/**
	 * 展开
	 * */
	public void expand() {
		toggleState = IS_EXPANDED;
		// getLineCount is the laid-out line count of the full text. Before the first layout it is
		// 0, so expanding needs the view to have been laid out.
		animateMaxLines(getLineCount());
		if (null != this.expandListener)
			expandListener.applyTo(CollapsibleTextView.this);
	}

	private void animateMaxLines(int i) {
		// The animator drives setMaxLines through the "maxLines" property name and steps in whole
		// lines toward i.
		ObjectAnimator maxLineAnimator = ObjectAnimator.ofInt(this, "maxLines", i);

		maxLineAnimator.setDuration(1000);
		maxLineAnimator.start();
	}

	/**
	 * 设置收缩的行数
	 * */
	public void setCollapseMaxLines(int collapseMaxLines) {
		// This only stores the value. The visible maxLines changes on the next collapse.
		this.collapseMaxLines = collapseMaxLines;
	}

}
