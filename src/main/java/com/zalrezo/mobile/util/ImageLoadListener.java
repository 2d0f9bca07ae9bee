/*
 * Callback that receives a loaded image as a Bitmap plus its raw bytes.
 */
package com.zalrezo.mobile.util;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 图片加载完成回调：给出位图和图片的原始字节（可据此判断是否Gif）
 */
public interface ImageLoadListener {

	/**
	 * imageUri is the URL the caller requested. data may be null if the bytes could not be read.
	 */
	void onImageLoaded(String imageUri, View view, Bitmap bitmap, byte[] data);
}
