/*
 * Lists the supported games among the installed apps so the user can choose which show the
 * floating window on startup. setAppInfoList keeps the full list for getAppInfoList but hands the
 * adapter only the apps whose package the supported game store contains. isShow reads the
 * adapter's items, not the full list.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.InstalledAppFloatWindowSettingFloatWindowListAdapter;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FloatWindowShowOnStartupSettingView extends LinearLayout {
    List<AppInfo> appInfoList;
    private ListView appListView;
    ImageView confirmButton;
    /**
     * getContext() is valid here because field initializers run after super(context).
     */
    InstalledAppFloatWindowSettingFloatWindowListAdapter appAdapter = new InstalledAppFloatWindowSettingFloatWindowListAdapter(getContext());
    public static int viewWidth, viewHeight;

    public FloatWindowShowOnStartupSettingView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_window_show_on_startup_setting, this);
        appListView = (ListView) findViewById(R.id.lv_installed_app);
        confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        RelativeLayout settingLayout = (RelativeLayout) findViewById(R.id.ll_setting_float_window_showup_time);
        appListView.setAdapter(appAdapter);
        viewWidth = settingLayout.getLayoutParams().width;
        viewHeight = settingLayout.getLayoutParams().height;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * 列表中是否有游戏开机显示悬浮窗（未设置的按显示算，与勾选框一致）
     */
    public boolean isShow() {
        // Each item's configuration must be non-null; an empty adapter gives false.
        for (int i = 0; i < appAdapter.getCount(); i++) {
            Boolean show = appAdapter.getItem(i).getConfiguration().isShowOnAppStartup();
            if (show == null || show) {
                return true;
            }
        }
        return false;
    }

    public List<AppInfo> getAppInfoList() {
        return appInfoList;
    }

    public void setAppInfoList(List<AppInfo> appInfoList) {
        // The list must be non-null, since it is iterated right away. The unfiltered list is
        // stored, so getAppInfoList can return apps the adapter does not show.
        this.appInfoList = appInfoList;
        List<AppInfo> supportedAppList = new ArrayList<>();
        Iterator<AppInfo> iterator = appInfoList.iterator();
        while (iterator.hasNext()) {
            AppInfo item = iterator.next();
            // Matches by package name against the supported game store; input order is kept.
            if (SupportedGameDao.getInstance().containsPackage(item.getPackageName())) {
                supportedAppList.add(item);
            }
        }
        appAdapter.setItems(supportedAppList);
        appAdapter.notifyDataSetChanged();
    }

}
