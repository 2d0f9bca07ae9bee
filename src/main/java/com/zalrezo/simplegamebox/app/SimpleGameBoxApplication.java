package com.zalrezo.simplegamebox.app;

import android.content.Context;

import com.zalrezo.mobile.app.CyjhBaseApplication;

/**
 * 应用的Application，提供全局Context
 */
public class SimpleGameBoxApplication extends CyjhBaseApplication {

    public static SimpleGameBoxApplication getInstance() {
        return (SimpleGameBoxApplication) CyjhBaseApplication.getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }
}
