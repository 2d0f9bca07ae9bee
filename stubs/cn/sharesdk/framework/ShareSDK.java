/*
 * Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), which no registry serves:
 * it keeps no session, and gives the stand-in Platform of a name.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
