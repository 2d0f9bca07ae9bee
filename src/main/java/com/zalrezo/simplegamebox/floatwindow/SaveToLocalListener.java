package com.zalrezo.simplegamebox.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;

/**
 * 浮窗保存到本地按钮实现
 * 
 */
class SaveToLocalListener implements View.OnClickListener {
	final FloatWindowManager manager;

	SaveToLocalListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Returns the float window to state 1 first, then reports where screenshots are saved; the
        // toast fires whether or not any file exists.
        FloatWindowManager.currentState = 1;
        final Context context = paramview.getContext();
        manager.showForCurrentState(context, new String[0]);
		Toast.makeText(SimpleGameBoxApplication.getAppContext(),
				"截图已保存到sdcard/jiandanyouxibao/screencap目录下", 0).show();
	}
}
