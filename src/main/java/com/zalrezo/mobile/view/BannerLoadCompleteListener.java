/*
 * Declares no methods; MarqueeView keeps one through its load-complete setter and getter.
 */
package com.zalrezo.mobile.view;

public interface BannerLoadCompleteListener {
}
