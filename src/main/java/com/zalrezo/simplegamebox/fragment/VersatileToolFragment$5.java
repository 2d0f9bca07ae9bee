package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the third tab, sort mode 2.
 */
class VersatileToolFragment$5 implements View.OnClickListener {
    final VersatileToolFragment fragment;

    VersatileToolFragment$5(VersatileToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(fragment.tabThird, 2);
    }
}
