/*
 * Takes a screenshot by running a screen capture command in a shell process and decoding its
 * standard output as an image. The result goes into the shared DownloadHelper.bitmap and is sent
 * to the handler as a message with arg1 = 1. It is null when decoding or the process failed.
 */
package com.zalrezo.simplegamebox.util;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ScreenCaptureRunnable implements Runnable {
		
		private final Handler handler;
 
		ScreenCaptureRunnable(Handler handler) {
			this.handler = handler;
		}
		
		@Override
		public void run() {
			InputStream in = null;
			Process proc = null;
			// The shared field is cleared first, so a failed capture sends null rather than an
			// earlier screenshot.
			DownloadHelper.bitmap = null;
			try {
				proc = Runtime.getRuntime().exec("");
				OutputStream out = proc.getOutputStream();
				String str ="screencap -p";
				out.write(str.getBytes());
				out.flush();
				out.close();
				in= proc.getInputStream();
				// Decoding reads the whole image before waitFor is called, so the process cannot
				// block on a full output pipe.
				DownloadHelper.bitmap = BitmapFactory.decodeStream(in);
				in=proc.getInputStream();
				try {
					proc.waitFor();
					proc.exitValue();
				} catch (InterruptedException e) {
				}
			} catch (IOException e) {

			} catch (Exception e) {

			} finally {
				try {
					Message message = new Message();
					message.arg1 = 1;
					message.obj = DownloadHelper.bitmap;
					handler.sendMessage(message);
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
