/*
 * Stand-in for SlidingMenu's SlidingFragmentActivity (com.jeremyfeinstein.slidingmenu), which no
 * registry serves: a FragmentActivity whose menu view lies beside the content and shows or hides.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Lays the menu beside the content at 3:4 width and only shows or hides it, unlike SlidingMenu,
 * where the content slides aside to uncover the menu with animation and dragging.
 */
public class SlidingFragmentActivity extends FragmentActivity {

    private LinearLayout root;
    private FrameLayout behind;
    private FrameLayout above;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        behind = new FrameLayout(this);
        above = new FrameLayout(this);
        behind.setVisibility(View.GONE);
        root.addView(behind, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        root.addView(above, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 4));
        super.setContentView(root);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, above, false));
    }

    @Override
    public void setContentView(View view) {
        above.removeAllViews();
        above.addView(view);
    }

    public void setBehindContentView(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public void setBehindContentView(int layoutResID) {
        setBehindContentView(getLayoutInflater().inflate(layoutResID, behind, false));
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == View.VISIBLE;
    }

    public void showMenu() {
        behind.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        behind.setVisibility(View.GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
