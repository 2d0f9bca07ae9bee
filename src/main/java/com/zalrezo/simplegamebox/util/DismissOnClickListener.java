/*
 * Dismisses the loading dialog held in DownloadHelper.dialog when its button is clicked.
 * showLoadingDialog sets that field and attaches this listener, and it must run first.
 */
package com.zalrezo.simplegamebox.util;

import android.view.View;

/*
 * 关闭loading对话框
 */
class DismissOnClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		DownloadHelper.dialog.dismiss();
	}
};
