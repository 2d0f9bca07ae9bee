package com.zalrezo.simplegamebox.fragment;

import android.os.Message;
import android.widget.AbsListView;

/**
 * Pages more rows into view once scrolling stops on the last shown row.
 */
class VersatileToolFragment$2 implements AbsListView.OnScrollListener {
    /**
     * Index of the last visible row, updated on every scroll callback.
     */
    private int lastVisibleIndex;
    final VersatileToolFragment fragment;

    VersatileToolFragment$2(VersatileToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer sits at index loadedCount, so this fires when scrolling stops with the footer
        // as the last visible row.
        if (lastVisibleIndex == fragment.loadedCount
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // we have reached the bottom of the list
            if (fragment.appInfos.size() == fragment.loadedCount) {
                Message msg = fragment.loadMoreHandler.obtainMessage();
                msg.what = 100;
                fragment.loadMoreHandler.sendMessage(msg);
            } else {
                // there are more items to be displayed
                if (fragment.appInfos.size() - fragment.loadedCount < 8) {
                    fragment.loadedCount = fragment.appInfos.size();
                } else {
                    fragment.loadedCount += 8;
                }
                fragment.adapter.updateItemsWithMode(fragment.appInfos, fragment.loadedCount);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example first row 5 with 4 visible gives index 8.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
