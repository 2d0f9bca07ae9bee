/*
 * Horizontal scrolling strip of images held in a single LinearLayout child. setImages clears the
 * strip and then takes one of two paths. It fills the strip with maxImageCount copies of a
 * drawable resource scaled to 400 pixels high, or it hands the url and key lists to loadImages.
 * loadImages creates one ImageView per url and asks a fresh ImageLoader to fill each one.
 * mImageViews holds the views of the latest call.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalrezo.mobile.util.ImageLoadCallback;
import com.zalrezo.mobile.util.ImageLoader;

import java.util.List;

public class AsyncHorizontalImageView extends HorizontalScrollView {
	LinearLayout imageContainer;
	private Context context;
	private LinearLayout.LayoutParams imageParams;
	private FrameLayout.LayoutParams containerParams;
	private static int maxImageCount = 4;
	private List<String> mImages;
	private ImageView[] mImageViews;

	public AsyncHorizontalImageView(Context context) {
		super(context);
		this.context = context;
		containerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Each image gets a one-pixel right margin as a gap. The last image is added without these
		// params, so it has no trailing gap.
		imageParams.setMargins(0, 0, 1, 0);
		imageContainer = new LinearLayout(context);
		// The container wraps its width, so it can grow wider than the screen and be scrolled.
		addView(imageContainer, containerParams);
	}

	public AsyncHorizontalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		containerParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		imageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		imageParams.setMargins(0, 0, 1, 0);
		imageContainer = new LinearLayout(context);
		addView(imageContainer, containerParams);
	}

	/**
	 * When urls is null or empty, res must be non-null to show placeholders. Otherwise only a
	 * toast asks for a default image id, and the strip stays empty.
	 */
	public void setImages(List<String> urls, List<String> keys, Resources res, int drawableId) {
		imageContainer.removeAllViews();
		if (urls == null || urls.isEmpty()) {
			if (res != null) {
				mImageViews = new ImageView[maxImageCount];
				for (int i = 0; i < mImageViews.length; i++) {
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					mImageViews[i] = imageView;
					if (i == mImageViews.length - 1) {
						imageContainer.addView(imageView);
					} else {
						imageContainer.addView(imageView, imageParams);
					}
					// The resource is decoded and scaled again on each pass, so every placeholder
					// gets its own bitmap.
					Bitmap bitmap = BitmapFactory.decodeResource(res, drawableId);
					Bitmap scaled = scaleBitmap(400f, bitmap);
					imageView.setImageBitmap(scaled);
				}
			} else {
				Toast.makeText(context, "请设置默认图片Id", Toast.LENGTH_SHORT).show();
			}

		} else {
			loadImages(urls, keys);
		}
	}

	/**
	 * keys needs at least as many entries as urls, because keys.get(i) is read for each url index.
	 * Views are added without clearing the container first.
	 */
	public void loadImages(List<String> urls, List<String> keys) {
		mImages = urls;
		mImageViews = new ImageView[urls.size()];
		ImageLoadCallback itemCallback = new ImageLoadCallback() {
			@Override
			public void onImageLoaded(String url, View v, Bitmap loadedImage, byte[] datas) {
				ImageView imageView = (ImageView) v;
				imageView.setImageBitmap(loadedImage);
			}
		};
		// Both callbacks set the loaded bitmap on the view handed back. The last image gets
		// callback and all earlier ones get itemCallback.
		ImageLoadCallback callback = new ImageLoadCallback() {
			@Override
			public void onImageLoaded(String url, View v, Bitmap loadedImage, byte[] datas) {
				ImageView imageView = (ImageView) v;
				imageView.setImageBitmap(loadedImage);
			}
		};
		for (int i = 0; i < urls.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			mImageViews[i] = imageView;
			if (i == urls.size() - 1) {
				imageContainer.addView(imageView);
			} else {
				imageContainer.addView(imageView, imageParams);
			}
			// Each image gets its own loader, and scaleSize is set before loadImage is called.
			ImageLoader loader = new ImageLoader(context);
			loader.scaleSize = 400;
			loader.loadImage(urls.get(i), keys.get(i), imageView,
					i == mImageViews.length - 1 ? callback : itemCallback);
		}
	}

	public ImageView[] getmImageViews() {
		return mImageViews;
	}

	/**
	 * Scales so the height becomes targetHeight while keeping the aspect ratio, e.g. height 200 to
	 * 400 doubles both sides.
	 */
	private static Bitmap scaleBitmap(float targetHeight, Bitmap bitmap) {
		// 得到新的图片
		if (targetHeight != 0) {
			float scaled = targetHeight / bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(scaled, scaled);
			// Passing true as the filter flag smooths pixels when the matrix scales the bitmap.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} else {
			return bitmap;
		}
	}
}
