/*
 * Opens the full-screen image viewer activity on a click. It passes the fragment's screenshot URL
 * list, the position fixed when the listener was built and the image cache path as intent extras,
 * so the viewer starts at that screenshot.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.view.View;

import com.zalrezo.simplegamebox.activity.MarqueeLoopAcvtivity;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.config.Global;

import java.util.ArrayList;

class AppDetailImageClickListener implements View.OnClickListener {
    final AppDetailFragment fragment;
    private int imagePosition;

    public AppDetailImageClickListener(AppDetailFragment fragment, int imagePosition) {
        this.fragment = fragment;
        this.imagePosition = imagePosition;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(SimpleGameBoxApplication.getAppContext(), MarqueeLoopAcvtivity.class);
        // The screenshot list must be an ArrayList at run time for this cast to succeed.
        intent.putStringArrayListExtra("IMAGEURLS", (ArrayList) fragment.appInfo.getAppScreenPics());
        intent.putExtra("IMAGEPOSITION", imagePosition);
        intent.putExtra("IMAGE_CACHE_PATH", Global.imageCachePath);
        fragment.getActivity().startActivity(intent);
    }
}
