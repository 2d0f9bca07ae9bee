/*
 * Web client for the instruction page; of its four overrides, only link navigation does anything.
 */
package com.zalrezo.simplegamebox.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class InsWebViewClient extends WebViewClient {

	final FloatWindowInsView owner;

	InsWebViewClient(FloatWindowInsView owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		// On any link navigation the WebView stops being clickable and focusable. Returning false
		// lets the WebView load the URL itself.
		owner.webView.setClickable(false);
		owner.webView.setFocusable(false);
		owner.webView.setFocusableInTouchMode(false);
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url,
			Bitmap favicon) {
	}

	@Override
	public void onPageFinished(WebView view,
			String url) {
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {

	}

}
