package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the first tab, sort mode 0.
 */
class WangJiaBiBeiFragment$3 implements View.OnClickListener {
    final WangJiaBiBeiFragment fragment;

    WangJiaBiBeiFragment$3(WangJiaBiBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // highlight the tab
        fragment.selectTab(fragment.tabFirst, 0);
    }
}
