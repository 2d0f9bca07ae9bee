package com.zalrezo.simplegamebox.activity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.config.StoragePaths;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;
import com.zalrezo.simplegamebox.view.ScreenShareView;

/**
 * 分享截图：把最近保存的截图和分享文字一键分享，结果由 ShareListener 提示
 */
public class ScreencapDialogActivity extends CyjhSherlockFragmentActivity {

	@Override
	protected void initVariables() {
		ShareSDK.initSDK(this);
	}

	@Override
	protected void initLayout() {
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		OnekeyShare share = new OnekeyShare();
		share.setTitle(getString(R.string.app_name));
		share.setText(FloatWindowManager.shareText);
		share.setImagePath(StoragePaths.screenshotDir + "/" + ScreenShareView.filename);
		share.setCallback(new ShareListener(this));
		share.show(this);
		finish();
	}
}
