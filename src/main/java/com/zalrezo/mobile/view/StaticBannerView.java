/*
 * ImageView banner stretched with FIT_XY that loads by one of two paths. loadImage uses the
 * project ImageLoader and internalLoadCallback, which clears any default background, shows the
 * bitmap and then passes the result on to the listener set by setImageLoadCallbackListener.
 * setAdUrl uses the Universal Image Loader singleton with the options built in the constructor,
 * needs that singleton initialised first, and leaves the default background in place.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalrezo.mobile.util.ImageLoadListener;
import com.zalrezo.mobile.util.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 静态广告展示View
 * 
 */
public class StaticBannerView extends ImageView {

	private DisplayImageOptions displayOptions;
	
	/**
	 * Caches in memory and on disk, honours EXIF orientation and draws with a corner radius of 20
	 * pixels.
	 */
	private void buildDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(20))
			.build();
	}
	
	public StaticBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_XY);
		buildDisplayOptions();
	}

	ImageLoadListener loadCallback;
	ImageLoadListener internalLoadCallback = new ImageLoadListener() {
		@Override
		public void onImageLoaded(String imageUri, View view, Bitmap bitmap, byte[] data) {
			ImageView imageView = ((ImageView) view);
			// The default image is set as the background, so it is cleared here before the bitmap
			// is shown over it.
			imageView.setBackgroundDrawable(null);
			imageView.setImageBitmap(bitmap);

			if (loadCallback != null) {
				loadCallback.onImageLoaded(imageUri, view, bitmap, data);
			}
		}
	};

	/** 设置图片加载完成后的回调 */
	public void setImageLoadCallbackListener(ImageLoadListener listener) {
		loadCallback = listener;
	}

	public void loadImage(String url, String cachePath) {
		ImageLoader loader = new ImageLoader(getContext());
		loader.displayImage(url, cachePath, this, internalLoadCallback);
	}

	public void setAdUrl(String url) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, this, displayOptions,  null);
	}

	/** 设置显示默认图片，资源是一张图片资源 */
	public void setDefaultImage(int resId) {
		setBackgroundResource(resId);
	}

	public void setDefaultImage(Drawable drawable) {
		setBackgroundDrawable(drawable);
	}

}
