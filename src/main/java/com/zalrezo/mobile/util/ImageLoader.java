/*
 * Wraps the Universal Image Loader singleton to load an image with disk caching. It can also
 * mirror the image to a caller-chosen cache file. displayImage and loadImage differ only in which
 * target height they pass to the shared load routine. load picks the local file when it exists,
 * otherwise the URL. On completion it reads the raw bytes back from the library's disk cache and
 * copies them to the cache file if that file is missing. It then hands the listener the bitmap,
 * scaled to the target height, together with those bytes.
 */
package com.zalrezo.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.download.ImageDownloader.Scheme;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载，由Universal Image Loader下载并缓存。第二个参数是本地缓存文件：存在时从它加载，否则加载后写入它。
 * 回调在主线程给出位图（按高度缩放）和原始字节。
 */
public class ImageLoader {
	/** displayImage缩放到的高度，0为不缩放 */
	public static int targetHeight;
	/** loadImage缩放到的高度，0为不缩放 */
	public int scaleSize;

	/**
	 * Disk caching must stay on, because onLoadingComplete reads the raw bytes from the library's
	 * disk cache.
	 */
	private static final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();

	public ImageLoader(Context context) {
	}

	public void displayImage(String url, String cachePath, View view, ImageLoadListener listener) {
		// targetHeight is static, so every instance uses the same height for displayImage.
		load(url, cachePath, view, listener, targetHeight);
	}

	public void loadImage(String url, String cachePath, ImageView view, ImageLoadCallback callback) {
		load(url, cachePath, view, callback, scaleSize);
	}

	private void load(final String url, String cachePath, final View view, final ImageLoadListener listener,
			final int height) {
		final File cacheFile = cachePath == null ? null : new File(cachePath);
		String uri = cacheFile != null && cacheFile.exists() ? Scheme.FILE.wrap(cachePath) : url;
		final com.nostra13.universalimageloader.core.ImageLoader uil = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		// 每次加载有自己的id：同一地址的并发加载不会互相取消
		uil.displayImage(uri, new NonViewAware(uri, new ImageSize(0, 0), ViewScaleType.CROP) {
			@Override
			public int getId() {
				return hashCode();
			}
		}, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
				// A null bitmap returns early, so the listener is never called for that load.
				if (bitmap == null) {
					return;
				}
				byte[] data = null;
				try {
					data = StreamUtils.readStreamToBytes(new BufferedInputStream(new FileInputStream(uil.getDiskCache().get(imageUri))));
					// The cache file is written only when missing, after creating its parent
					// directories. An existing file is never overwritten.
					if (cacheFile != null && !cacheFile.exists()) {
						cacheFile.getParentFile().mkdirs();
						FileOutputStream out = new FileOutputStream(cacheFile);
						out.write(data);
						out.close();
					}
				} catch (IOException e) {
					// After an IOException the listener is still called, with data possibly null.
					e.printStackTrace();
				}
				listener.onImageLoaded(url, view, scaleToHeight(height, bitmap), data);
			}
		});
	}

	private static Bitmap scaleToHeight(int height, Bitmap bitmap) {
		if (height <= 0) {
			return bitmap;
		}
		// Width is scaled by the same factor to keep the aspect ratio. For a height of 100, a
		// 400x200 bitmap gives scale 0.5 and a 200x100 result.
		float scale = (float) height / bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
