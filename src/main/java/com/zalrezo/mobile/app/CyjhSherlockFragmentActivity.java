/*
 * Activity base on ActionBarSherlock's fragment activity. When the app's Application is a
 * CyjhBaseApplication, it registers itself in that activity list, applies the provider's theme and
 * unregisters in onDestroy. onCreate then runs the four abstract hooks once each, in a fixed
 * order: variables, layout, views, data.
 */
package com.zalrezo.mobile.app;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * <b>功能描述:</b><br>
 * 基础Activity，继承于SherlockFragmentActivity
 */
public abstract class CyjhSherlockFragmentActivity extends SherlockFragmentActivity {

    protected Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without this check getInstance would throw under an Application of another type.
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
