/*
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare.OnekeyShare), which no registry
 * serves. It has no platform grid: show() shares the title and text to QQ through the stand-in
 * Platform, which reports to the callback. The link, comment and image go to no service here.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

	private final Platform.ShareParams params = new Platform.ShareParams();
	private PlatformActionListener callback;

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void setTitle(String title) {
		params.title = title;
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setComment(String comment) {
	}

	public void setImagePath(String imagePath) {
	}

	public void setText(String text) {
		params.text = text;
	}

	public void show(Context context) {
		Platform platform = ShareSDK.getPlatform(context, "QQ");
		platform.setPlatformActionListener(callback);
		platform.share(params);
	}
}
