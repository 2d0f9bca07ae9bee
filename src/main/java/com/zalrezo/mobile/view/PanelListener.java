package com.zalrezo.mobile.view;

import android.view.View;

/**
 * 抽屉式面板事件监听
 */
public interface PanelListener {

    /**
     * 抽屉面板关闭时回调
     * 
     * @param handle
     */
    void onPanelClosed(View handle, View content);

    /**
     * 抽屉面板打开时回调
     * 
     * @param handle
     */
    void onPanelOpened(View handle, View content);

}
