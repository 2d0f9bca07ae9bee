package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the second tab, sort mode 1.
 */
class VersatileToolFragment$4 implements View.OnClickListener {
    final VersatileToolFragment fragment;

    VersatileToolFragment$4(VersatileToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(fragment.tabSecond, 1);
    }
}
