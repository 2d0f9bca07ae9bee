/*
 * ScrollView that lets horizontal swipes pass through to its children: it sums how far the finger
 * has moved on each axis since the last down event and declines to intercept while the horizontal
 * total is larger.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ViewPagerScrollView extends ScrollView{
	
	public ViewPagerScrollView(Context context) {
		this(context, null);
	}
	
	public ViewPagerScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}
	
	public ViewPagerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private float horizontalDistance,//水平方向滑动距离
	verticalDistance;//垂直方向滑动距离
	private float lastX,//上次捕捉到的X轴位置
	lastY;//上次捕捉到的Y轴位置
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			 verticalDistance =
			 horizontalDistance = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			// ScrollView still sees the down event, so it can take over later if the gesture turns
			// vertical.
			result = super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			float currentX = ev.getX();
			float currentY = ev.getY();
			// Totals add absolute steps, so back-and-forth motion counts: moves of (8, 3) then (2,
			// 6) give 10 horizontal and 9 vertical, and the event stays with the child.
			horizontalDistance += Math.abs(currentX - lastX);
			verticalDistance += Math.abs(currentY - lastY);
			lastX = currentX;
			lastY = currentY;
			if (horizontalDistance > verticalDistance) {
				result = false;
			} else {
				result = super.onInterceptTouchEvent(ev);
			}
			break;
		default:
			result = super.onInterceptTouchEvent(ev);
			break;
		}
		return result;
	}
}
