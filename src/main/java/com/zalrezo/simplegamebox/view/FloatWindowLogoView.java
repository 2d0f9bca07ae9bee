/*
 * Draws the draggable floating logo and moves its window as the finger moves. A touch-down records
 * where inside the view the finger landed. Each move sets the window's x and y to the finger's
 * screen position minus that offset, and a release near the start point counts as a click.
 * setParams must supply the window's layout params before the first drag.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;

import java.lang.reflect.Field;

public class FloatWindowLogoView extends LinearLayout {

    public static int viewWidth, viewHeight;

    /**
     * Static cache shared by every logo view; 0 means not yet found, so a failed lookup is retried
     * on the next call.
     */
    private static int statusBarHeight;

    /**
     * Finger position inside the view at touch-down, kept so the view does not jump to put its
     * corner under the finger.
     */
    private float touchOffsetX;

    private float touchOffsetY;

    private float touchDownRawX, touchDownRawY;

    private float currentRawX, currentRawY;

    private WindowManager.LayoutParams layoutParams;

    private WindowManager windowManager;

    private View.OnClickListener onClickListener;

    public FloatWindowLogoView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.layout_float_window_logo, this);
        View view = findViewById(R.id.ll_draggable);
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        TextView appNameText = (TextView) findViewById(R.id.tv_app_name);
        appNameText.setText(FloatWindowManager.getEmptyPackageName(context));
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                touchDownRawX = event.getRawX();
                touchDownRawY = getAdjustedY(event);
                currentRawX = event.getRawX();
                currentRawY = getAdjustedY(event);
                break;
            case MotionEvent.ACTION_MOVE:
                currentRawX = event.getRawX();
                currentRawY = getAdjustedY(event);
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // A release less than 50 pixels from the down point on both axes is a click.
                // Example: down at x 300 and up at x 340 is a click; up at x 360 is a drag.
                if (Math.abs(touchDownRawX - currentRawX) < 50 && Math.abs(touchDownRawY - currentRawY) < 50 && onClickListener != null) {
                    onClickListener.onClick(this);
                }
                break;
            default:
                break;
        }
        // Consuming every event is what keeps the move and up events coming after the down.
        return true;
    }

    private float getAdjustedY(MotionEvent e) {
        // Portrait subtracts the status bar height from raw Y; landscape uses raw Y as is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return e.getRawY();
        } else {
            return e.getRawY() - getStatusBarHeight();
        }
    }

    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    private void updatePosition() {
        // Example in portrait with a 60 pixel status bar: down at raw (300, 500) gives offset (20,
        // 30); a move to raw (400, 600) gives adjusted y 540, so x = 380 and y = 510.
        layoutParams.x = (int) (currentRawX - touchOffsetX);
        layoutParams.y = (int) (currentRawY - touchOffsetY);
        Log.i("FloatWindow", "update x:" + layoutParams.x + " y:" + layoutParams.y);
        // updateViewLayout is only called while the view has a parent, since WindowManager rejects
        // views it does not hold.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                // Reads the platform's internal status_bar_height dimension id by reflection and
                // converts it to pixels; any failure is printed and leaves the cached 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
