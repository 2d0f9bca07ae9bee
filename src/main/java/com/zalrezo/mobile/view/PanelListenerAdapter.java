/*
 * Empty PanelListener, so subclasses override only the callbacks they need. It keeps the panel it
 * was created for, and its protected constructor limits creation to subclasses and this package.
 */
package com.zalrezo.mobile.view;

import android.view.View;

/**
 * 抽屉式面板事件监听
 */
public class PanelListenerAdapter implements PanelListener {

    final ExpandablePanel panel;

    protected PanelListenerAdapter(ExpandablePanel panelView) {
	panel = panelView;
    }

    @Override
    public void onPanelOpened(View handle, View content) {
    }

    @Override
    public void onPanelClosed(View handle, View content) {

    }
}
