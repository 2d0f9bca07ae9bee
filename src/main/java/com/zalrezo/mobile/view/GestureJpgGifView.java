/*
 * Shows one image that can be zoomed and tapped, choosing at load time between a GIF view and a
 * plain ImageView driven by PhotoViewAttacher. loadImage and setImageResource both end in
 * imageLoadCallback, which inspects the raw bytes, discards the previous display view and adds a
 * new one that fills this layout. The tap listeners and drawListener are handed to the new view as
 * it is built, so they must be set before the image arrives to reach it.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.mobile.util.GifUtils;
import com.zalrezo.mobile.util.ImageLoadListener;
import com.zalrezo.mobile.util.ImageLoader;
import com.zalrezo.mobile.util.StreamUtils;

import java.io.InputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 支持手势的静态、动画图片加载View
 */
public class GestureJpgGifView extends LinearLayout {
	/**
	 * Kept only by the two-argument constructor and reused for every child view built later; it
	 * stays null with the one-argument constructor.
	 */
	AttributeSet attributeSet;

	/** 真正用于显示的view，可能是gif也可能是普通图片 */
	ImageView displayView;
	com.ant.liao.e drawListener;

	public com.ant.liao.e getDrawListener() {
		return drawListener;
	}

	public void setDrawListener(com.ant.liao.e drawListener) {
		this.drawListener = drawListener;
	}

	/**
	 * Becomes true when a GIF is shown; the non-GIF branch leaves it unchanged.
	 */
	boolean gifMode;
	/** 是否已经被释放,true表示不能再被使用了 */
	boolean released;

	public GestureJpgGifView(Context context) {
		super(context);
	}

	public GestureJpgGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.attributeSet = attrs;
	}

	public void setGifImageUrl(String url) {
		loadImage(url, null);
	}

	/**
	 * Each call builds a fresh ImageLoader. The result arrives through imageLoadCallback, which
	 * needs the raw bytes in data because both the GIF test and the bitmap decode read them rather
	 * than the Bitmap.
	 */
	public void loadImage(String url, String cachePath) {
		ImageLoader loader = new ImageLoader(getContext());
		loader.displayImage(url, cachePath, this, imageLoadCallback);
	}

	private ImageLoadListener imageLoadCallback = new ImageLoadListener() {

		@Override
		public void onImageLoaded(String imageUri, View view, Bitmap bitmap,
				byte[] data) {
			// After release, an arriving bitmap is recycled instead of shown, so a late load
			// cannot attach a view.
			if (released) {
				if (bitmap != null) {
					bitmap.recycle();
				}
				return;
			}
			// The image shown before is replaced by the new one.
			removeView(displayView);

			// The choice rests on the bytes alone, not on the URL or file name.
			if (GifUtils.isGif(data)) {
				// 是Gif
				gifMode = true;
				// Built with the stored attributes so the child gets the same XML attributes as
				// this layout.
				GestureGifView gifView = new GestureGifView(getContext(),
						attributeSet);
				displayView = gifView;
				gifView.e();
				gifView.setOnPhotoTapListener(photoTapListener);
				gifView.setOnViewTapListener(viewTapListener);

				gifView.setGifImage(data);
				gifView.setDrawListener(drawListener);
			} else {// 非Gif，按普通图片解码显示
				ImageView dv = new ImageView(getContext(), attributeSet);
				PhotoViewAttacher attach = new PhotoViewAttacher(dv);
				attach.setScaleType(ImageView.ScaleType.CENTER);
				// The display matrix is read before the bitmap is set and written back afterwards,
				// so the attacher keeps that matrix across the image change; bytes that cannot be
				// decoded give a null bitmap and an empty view.
				Matrix matrix = attach.getDisplayMatrix();
				dv.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
				attach.setDisplayMatrix(matrix);
				attach.setOnPhotoTapListener(photoTapListener);
				attach.setOnViewTapListener(viewTapListener);

				displayView = dv;

				if (drawListener != null) {
					drawListener.a();
				}

			}
			
			// addView assigns default layout params, so getLayoutParams is non-null here; both
			// dimensions are then forced to fill this layout.
			addView(displayView);
			ViewGroup.LayoutParams params = displayView.getLayoutParams();
			params.width = ViewGroup.LayoutParams.FILL_PARENT;
			params.height = ViewGroup.LayoutParams.FILL_PARENT;
			displayView.setLayoutParams(params);

		}
	};

	/**
	 * Feeds a raw resource through the same callback as a network load, with no bitmap, so GIF
	 * resources animate and other resources are decoded from the bytes.
	 */
	public void setImageResource(int resId) {
		InputStream in = getResources().openRawResource(resId);
		byte[] data = StreamUtils.readStreamToBytes(in);
		imageLoadCallback.onImageLoaded(null, null, null, data);
	}

	/**
	 * Read when a display view is built; changing it later does not reach a view already shown.
	 */
	PhotoViewAttacher.OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener() {
		return photoTapListener;
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	PhotoViewAttacher.OnViewTapListener viewTapListener;

	public PhotoViewAttacher.OnViewTapListener getOnViewTapListener() {
		return viewTapListener;
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
		viewTapListener = listener;
	}
}
