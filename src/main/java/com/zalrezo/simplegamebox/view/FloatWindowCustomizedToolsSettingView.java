/*
 * Shows the available tools for customizing the floating window, with a confirm button whose
 * listener the caller supplies. The list passed to setAvailableToolList is shown by the adapter
 * and returned unchanged by both getters.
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
import com.zalrezo.simplegamebox.adapter.CustomizedAppToolListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.List;

public class FloatWindowCustomizedToolsSettingView extends LinearLayout {

    List<AppInfo> toolList;
    private ListView toolListView;
    ImageView confirmButton;
    /**
     * Field initializers run after super(context), so getContext() already returns the context
     * here.
     */
    CustomizedAppToolListAdapter toolAdapter = new CustomizedAppToolListAdapter(getContext());
    public static int viewWidth, viewHeight;

    public FloatWindowCustomizedToolsSettingView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_window_customized_tools_setting, this);
        toolListView = (ListView) findViewById(R.id.lv_tools);
        confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        RelativeLayout appAdvertSettingLayout = (RelativeLayout) findViewById(R.id.rl_app_advert_setting);
        toolListView.setAdapter(toolAdapter);
        // The static size comes from the setting layout's declared params, as in the other
        // floating-window views.
        viewWidth = appAdvertSettingLayout.getLayoutParams().width;
        viewHeight = appAdvertSettingLayout.getLayoutParams().height;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public List<AppInfo> getAvailableToolList() {
        return toolList;
    }

    public void setAvailableToolList(List<AppInfo> toolList) {
        this.toolList = toolList;
        toolAdapter.setItems(toolList);
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the same reference as getAvailableToolList; there is no separate customized list.
     */
    public List<AppInfo> getCustomizedAppToolList() {
        return toolList;
    }
}
