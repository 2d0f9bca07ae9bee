/*
 * Captures the screen by reading raw framebuffer bytes from a shell process and turning them into
 * a Bitmap. The display's size and pixel format set the buffer lengths, and
 * DownloadHelper.convertPixels packs the bytes into ARGB ints. The handler always gets a message
 * with arg1 = 1 whose obj is the bitmap, or null if any step failed.
 * DownloadHelper.captureFramebufferDelayed schedules it on the calling thread after 500 ms.
 */
package com.zalrezo.simplegamebox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

class FramebufferCaptureRunnable implements Runnable {
	private final Context context;
	private final Handler handler;

	FramebufferCaptureRunnable(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		int width, height, pixelformat, depth;
		byte[] pixel;
		int[] data;
		DisplayMetrics dm = new DisplayMetrics();
		Display disp = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		disp.getMetrics(dm);
		height = dm.heightPixels;
		width = dm.widthPixels;
		pixelformat = disp.getPixelFormat();
		PixelFormat info = new PixelFormat();
		PixelFormat.getPixelFormatInfo(pixelformat, info);
		depth = info.bytesPerPixel;
		// The byte buffer holds width × height × bytesPerPixel, for example 480 × 800 × 4 =
		// 1,536,000 bytes, and the int array holds one entry per pixel.
		pixel = new byte[width * height * depth];
		data = new int[width * height];
		Log.i("FFF", "deepth" + depth);
		Log.i("FFF", "height" + height);
		Log.i("FFF", "with" + width);
		Log.i("FFF", "pixelformat" + pixelformat);
		Log.i("FFF", "data" + data.length);
		Log.i("FFF", "piex" + pixel.length);
		DataInputStream dis = null;
		FileInputStream fis = null;
		Bitmap bitmap = null;
		try {
			String str;
			Process proc = Runtime.getRuntime().exec("");
			OutputStream out = proc.getOutputStream();
			// The privileged shell reads the framebuffer and hands it over its output, so the
			// device's permissions stay as they are.
			str = "cat" + " " + "/dev/graphics/fb0";
			out.write(str.getBytes());
			out.flush();
			out.close();
			dis = new DataInputStream(proc.getInputStream());
			// readFully blocks until the whole buffer is filled. A shorter stream throws
			// EOFException, which is caught below and leaves bitmap null.
			dis.readFully(pixel);
			DownloadHelper.convertPixels(pixel, data, pixelformat);
			bitmap = Bitmap.createBitmap(data, width, height,
					Bitmap.Config.RGB_565);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Sending the message in finally means the handler hears back even when the
				// capture fails, and then gets a null obj.
				Message message = new Message();
				message.arg1 = 1;
				message.obj = bitmap;
				handler.sendMessage(message);
				if (fis != null) {
					fis.close();
				}
				if (dis != null) {
					dis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	}
