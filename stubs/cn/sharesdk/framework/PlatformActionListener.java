/*
 * Stand-in for ShareSDK's result listener (cn.sharesdk.framework.PlatformActionListener), which no
 * registry serves: the stand-in Platform reports each share or authorization to it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> result);

	void onError(Platform platform, int action, Throwable throwable);

	void onCancel(Platform platform, int action);
}
