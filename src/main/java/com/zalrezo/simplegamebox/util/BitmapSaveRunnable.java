/*
 * Writes a bitmap as a PNG file named by the caller into StoragePaths.bitmapDir on whatever thread
 * runs it. DownloadHelper.saveBitmap starts it on a new thread.
 */
package com.zalrezo.simplegamebox.util;

import android.graphics.Bitmap;

import com.zalrezo.simplegamebox.config.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapSaveRunnable implements Runnable {

	private final String picName;
	private final Bitmap bitmap;

	BitmapSaveRunnable(String picName, Bitmap bitmap) {
		this.picName = picName;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		// The name is joined to the directory with "/", so a name that contains slashes points
		// into subdirectories. Those subdirectories are not created here.
		String fileName = StoragePaths.bitmapDir+"/"+picName;
		File file = new File(fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		// A null bitmap still leaves an empty file behind, because the stream was already opened
		// above.
		if (bitmap != null)
			bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
		try {
			out.close();
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
