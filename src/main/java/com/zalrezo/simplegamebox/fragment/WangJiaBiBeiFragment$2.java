package com.zalrezo.simplegamebox.fragment;

import android.widget.AbsListView;

import com.zalrezo.simplegamebox.util.DownloadHelper;

/**
 * Asks for more data when scrolling stops on the trigger row.
 */
class WangJiaBiBeiFragment$2 implements AbsListView.OnScrollListener {
    private int lastVisibleIndex;
    final WangJiaBiBeiFragment fragment;

    WangJiaBiBeiFragment$2(WangJiaBiBeiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling goes idle with the last visible row exactly at
        // scrollTriggerIndex.
        if (lastVisibleIndex == fragment.scrollTriggerIndex
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // time to pre-load
            if (!fragment.loading) {
                fragment.loadData();
            } else {
                DownloadHelper.showToast(DownloadHelper.getStringRes(2131296597));
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example first row 10 with 6 visible gives index 15.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
