/*
 * When the share panel exists, looks up its current screenshot file under the capture directory,
 * adds it to the gallery and broadcasts a request to open the album. A missing file gets a toast
 * asking for a new screenshot instead.
 */
package com.zalrezo.simplegamebox.floatwindow;

import android.view.View;

import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.io.File;

/**
 * 浮窗,获取相册实现
 * 
 */
class OpenAlbumListener implements View.OnClickListener {
	final FloatWindowManager manager;

	OpenAlbumListener(FloatWindowManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View view) {
        if (manager.sharePanelView != null) {
            // The filename is stored on the manager before the file is checked, so it changes even
            // when the file turns out to be missing.
            manager.imageFilename = manager.sharePanelView.getFilename();
            File imageFile = new File(StoragePaths.SCREEN_CAP_DIR + "/"
                    + manager.imageFilename);
            if ((imageFile != null) && (imageFile.exists())
                    && (imageFile.isFile())) {
                manager.insertImageToGallery(view.getContext(),
                        imageFile);
                FloatWindowManager.sendOpenAlbumBroadcast(view.getContext());
            } else {
                DownloadHelper.showToast("图片未找到，请重新截图...");
            }
        }
    }
}
