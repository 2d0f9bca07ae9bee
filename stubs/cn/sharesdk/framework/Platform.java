/*
 * Stand-in for ShareSDK's share platform (cn.sharesdk.framework.Platform), which no registry serves.
 * There is no share service here: a share or an authorization is handed straight back to the
 * platform's listener as done.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	/** action codes given to the listener */
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private PlatformActionListener listener;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void authorize() {
		report(ACTION_AUTHORIZING);
	}

	/**
	 * params is ignored in this stub, unlike ShareSDK, whose share sends them to the platform.
	 */
	public void share(ShareParams params) {
		report(ACTION_SHARE);
	}

	private void report(int action) {
		if (listener != null) {
			listener.onComplete(this, action, new HashMap<String, Object>());
		}
	}

	/** 分享内容 */
	public static class ShareParams {
		public int shareType;
		public String title;
		public String text;
	}
}
