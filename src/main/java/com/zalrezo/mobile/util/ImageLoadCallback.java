package com.zalrezo.mobile.util;

/**
 * ImageLoader.loadImage的回调，与ImageLoadListener相同
 */
public interface ImageLoadCallback extends ImageLoadListener {
}
