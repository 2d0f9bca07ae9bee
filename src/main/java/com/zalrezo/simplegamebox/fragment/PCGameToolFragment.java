/*
 * Reuses the tool-list screen as is, except that loadToolResult fetches channel 11201.
 */
package com.zalrezo.simplegamebox.fragment;

import android.annotation.SuppressLint;

import com.zalrezo.simplegamebox.net.ApiClient;

@SuppressLint("ValidFragment")
public class PCGameToolFragment extends MobileGameToolFragment {

	@Override
	public void loadToolResult() {

		toolResult = ApiClient.getChannel11201(page, 8);
	}

}
