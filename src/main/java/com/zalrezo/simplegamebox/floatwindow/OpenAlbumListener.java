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

	OpenAlbumListener(FloatWindowManager paramAppToolsManager) {
		manager = paramAppToolsManager;
	}

	@Override
	public void onClick(View paramview) {
        // Does nothing if the share panel is missing.
        if (manager.sharePanelView != null) {
            manager.imageFilename = manager.sharePanelView.getFilename();
            File localFile = new File(StoragePaths.SCREEN_CAP_DIR + "/"
                    + manager.imageFilename);
            // The file must exist and be a regular file; otherwise the user is asked to capture
            // again.
            if ((localFile != null) && (localFile.exists())
                    && (localFile.isFile())) {
                // Inserts the image into the gallery before sending the open-album broadcast, so
                // the album can show it.
                manager.insertImageToGallery(paramview.getContext(),
                        localFile);
                FloatWindowManager.sendOpenAlbumBroadcast(paramview.getContext());
            } else {
                DownloadHelper.showToast("图片未找到，请重新截图...");
            }
        }
    }
}
