/*
 * Stand-in for ShareSDK's WeChat timeline platform (cn.sharesdk.wechat.moments.WechatMoments), which
 * no registry serves: its name and its share parameters.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {

	public static final String NAME = "WechatMoments";

	public static class ShareParams extends Platform.ShareParams {
	}
}
