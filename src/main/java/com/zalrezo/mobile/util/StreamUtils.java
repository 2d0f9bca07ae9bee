/*
 * Reads an InputStream to its end into a byte array and closes the input when the read succeeds
 * and when it fails. A null stream or an IOException yields null.
 */
package com.zalrezo.mobile.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	public static byte[] readStreamToBytes(InputStream inStream) {
		if (inStream != null) {
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			try {
				int data = -1;
				// One byte is read per call until read signals end of stream with -1.
				while ((data = inStream.read()) != -1) {
					outStream.write(data);
				}
				byte[] result = outStream.toByteArray();
				outStream.close();
				inStream.close();
				return result;
			} catch (IOException e) {

				e.printStackTrace();
				try {
					inStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return null;
	}
}
