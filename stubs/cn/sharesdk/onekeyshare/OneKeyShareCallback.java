/*
 * Stand-in for ShareSDK's one-key share callback (cn.sharesdk.onekeyshare.OneKeyShareCallback), which
 * no registry serves: it shows the share's result in a toast, with the app's strings share_completed,
 * share_failed and share_canceled.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener {

	private final Context context;

	public OneKeyShareCallback(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
		show("share_completed");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		show("share_failed");
	}

	@Override
	public void onCancel(Platform platform, int action) {
		show("share_canceled");
	}

	private void show(String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		Toast.makeText(context, context.getString(id), Toast.LENGTH_SHORT).show();
	}
}
