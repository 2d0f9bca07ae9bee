package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the second tab, sort mode 1.
 */
class WangJiaBiBeiFragment$4 implements View.OnClickListener {
    final WangJiaBiBeiFragment fragment;

    WangJiaBiBeiFragment$4(WangJiaBiBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // highlight the tab
        fragment.selectTab(fragment.tabSecond, 1);
    }
}
