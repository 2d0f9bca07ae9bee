/*
 * Stand-in for zxing's camera scanner activity (com.google.zxing.client.android), which no registry
 * serves. There is no camera here: it opens and returns RESULT_CANCELED to its caller.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
