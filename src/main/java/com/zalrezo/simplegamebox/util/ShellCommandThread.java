/*
 * Runs one command in a shell process on its own thread and tells the handler with what = 110 when
 * the command left no output. Output or any exception sends nothing.
 * DownloadHelper.execShellCommand creates and starts it.
 */
package com.zalrezo.simplegamebox.util;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ShellCommandThread extends Thread {
		private final String command;
		private final Handler handler;
 
		ShellCommandThread(String cmd , Handler handler) {
			this.command = cmd;
			this.handler = handler;
		}
		@Override
		public void run() {
			OutputStream out = null;
			InputStream in = null;
			Process proc = null;
			try {
				proc = Runtime.getRuntime().exec("");
				out = proc.getOutputStream();
				String str =command + "\n";
				out.write(str.getBytes());
				out.flush();
				// Closing stdin after the single command line lets the shell end, so waitFor can
				// return.
				out.close();
				int result =proc.waitFor();
				in=proc.getInputStream();
				// available is read only after the process has ended, so any output is already
				// buffered and 0 means the command printed nothing to stdout.
				int available=in.available();
					if (available == 0) {
							Message message = handler.obtainMessage();
							message.what =110;
							handler.sendMessage(message);
						}
				
			} catch (Exception e) {

			} finally {
				try {
					if (out != null) {
						out.flush();
						out.close();
					}
					if (in != null) {
						in.close();
					}
					if (proc != null) {
						proc.destroy();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
