/*
 * Application base that publishes itself as a static singleton in onCreate, sets up the global
 * image loader with default settings, keeps a list of live activities and holds an optional theme
 * provider. The activity base classes add and remove themselves through addActivity and
 * removeActivity and read the theme id from here. finishAllActivities walks that list to finish
 * every activity still registered.
 */
package com.zalrezo.mobile.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalrezo.mobile.theme.ThemeProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * 整个项目的基础Application，以整个项目的Application可以继承此类
 */
public class CyjhBaseApplication extends Application {

    /**
     * Set only in onCreate; until then getInstance throws, so any call that reaches it before the
     * application is created fails.
     */
    private static CyjhBaseApplication instance;

    private List<Activity> activities = new LinkedList<Activity>();

    private ThemeProvider themeProvider;

    public ThemeProvider getThemeProvider() {
        return themeProvider;
    }

    public int getThemeResId() {
        // Falls back to 0 when no provider is set; the activity bases check getThemeProvider
        // first, so they never pass this fallback to setTheme.
        return themeProvider == null ? 0 : themeProvider.getTheme(this);
    }

    public void setThemeProvider(ThemeProvider themeProvider) {
        this.themeProvider = themeProvider;
    }

    public static CyjhBaseApplication getInstance() {
        if (instance == null) {
            throw new IllegalAccessError(
                    "Is your apps application class inherited from CyjhaseApplication?");
        }
        return instance;
    }

    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the image loader setup, so code reached during
        // startup already finds the singleton.
        instance = this;
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    // 当终止应用程序对象时调用，不保证一定被调用
    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    // 当系统的配置发生改变时调用
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 低内存的时候执行
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void addActivity(Activity act) {
        activities.add(act);
    }

    public void removeActivity(Activity act) {
        activities.remove(act);
    }

    public void finishAllActivities() {
        // finish does not change this list; entries leave it only through removeActivity, which
        // the activity bases call from onDestroy.
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
