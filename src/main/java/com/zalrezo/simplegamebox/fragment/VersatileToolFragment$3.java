package com.zalrezo.simplegamebox.fragment;

import android.view.View;

/**
 * Selects the first tab, sort mode 0.
 */
class VersatileToolFragment$3 implements View.OnClickListener {
    final VersatileToolFragment fragment;

    VersatileToolFragment$3(VersatileToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(fragment.tabFirst, 0);
    }
}
