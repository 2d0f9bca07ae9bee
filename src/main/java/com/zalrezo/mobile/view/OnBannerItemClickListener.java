/*
 * Click callback; MarqueeView passes the selected page's index, folded by pageCount.
 */
package com.zalrezo.mobile.view;

public interface OnBannerItemClickListener {
    void onItemClick(int position);
}
