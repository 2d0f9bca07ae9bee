/*
 * GIF view that attaches PhotoViewAttacher for gesture zoom and forwards the view-tap and
 * photo-tap listeners to it. Only the AttributeSet constructor calls initPhotoView, which creates
 * the attacher.
 */
package com.zalrezo.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ant.liao.GifView;

import uk.co.senab.photoview.PhotoViewAttacher;

/***
 * 
 * 支持手势缩放的Gif视图
 * 
 */
public class GestureGifView extends GifView {
	PhotoViewAttacher photoViewAttacher;

	public GestureGifView(Context context) {
		super(context);
	}

	public GestureGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPhotoView();
	}

	private void initPhotoView() {
		photoViewAttacher = new PhotoViewAttacher(this);
		photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER);
		this.setGifImageType(com.ant.liao.g.COVER);
		c();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// The display matrix is saved before super replaces the bitmap and restored afterward, so
		// a new frame keeps the current zoom and pan.
		Matrix matrix = photoViewAttacher.getDisplayMatrix();
		super.setImageBitmap(bm);
		photoViewAttacher.setDisplayMatrix(matrix);
	}

	boolean enabled = true;

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
		photoViewAttacher.setOnViewTapListener(onViewTapListener);
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener) {
		photoViewAttacher.setOnPhotoTapListener(mOnPhotoTapListener);
	}

}
