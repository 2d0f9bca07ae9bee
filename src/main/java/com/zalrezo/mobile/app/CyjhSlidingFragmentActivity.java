/*
 * Activity base on SlidingMenu's fragment activity with the same lifecycle as the Sherlock base.
 * When the Application is a CyjhBaseApplication, it registers itself in the activity list, applies
 * the provider's theme and unregisters in onDestroy. onCreate then runs the abstract hooks once
 * each, in the order variables, layout, views, data.
 */
package com.zalrezo.mobile.app;

import android.content.Context;
import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

/**
 * <b>功能描述：</b><br>
 * 基础Activity，继承于SlidingFragmentActivity（slidingmenulib中的类）
 */
public abstract class CyjhSlidingFragmentActivity extends SlidingFragmentActivity {

    protected Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The type check keeps getInstance from throwing when the Application is not a
        // CyjhBaseApplication.
        if (getApplication() instanceof CyjhBaseApplication) {
            CyjhBaseApplication.getInstance().addActivity(this);
            if (CyjhBaseApplication.getInstance().getThemeProvider() != null) {
                setTheme(CyjhBaseApplication.getInstance().getThemeResId());
            }
        }
        initVariables();
        initLayout();
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (getApplication() instanceof CyjhBaseApplication) {
            CyjhBaseApplication.getInstance().removeActivity(this);
        }
    }

    protected abstract void initVariables();

    protected abstract void initLayout();

    protected abstract void initViews();

    protected abstract void initData();
}
