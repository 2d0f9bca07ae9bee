package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the third tab, sort mode 2.
 */
class WangJiaBiBeiFragment$5 implements View.OnClickListener {
    final WangJiaBiBeiFragment fragment;

    WangJiaBiBeiFragment$5(WangJiaBiBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // highlight the tab
        fragment.selectTab(fragment.tabThird, 2);
    }
}
