/*
 * Returns the float window to state 1 and shows a short toast naming the screenshot folder; it
 * writes no file itself.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;
import android.widget.Toast;

import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;

/**
 * 浮窗保存到本地按钮实现
 * 
 */
class SaveToLocalListener implements View.OnClickListener {
	final FloatWindowManager manager;

	SaveToLocalListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        FloatWindowManager.currentState = 1;
        manager.showForCurrentState(view.getContext());
		// The application context is used, so the toast does not depend on the clicked view.
		Toast.makeText(SimpleGameBoxApplication.getAppContext(),
				"截图已保存到sdcard/jiandanyouxibao/screencap目录下", Toast.LENGTH_SHORT).show();
	}
}
