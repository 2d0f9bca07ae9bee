/*
 * Share panel for the floating window: a screenshot preview plus a description box limited to 80
 * characters. When useSystemCapture is true, the constructor asks DownloadHelper for a capture,
 * using the delayed framebuffer variant on Android releases starting with "2". Otherwise it shows
 * the bitmap cached under cacheKey at once. captureHandler receives the capture, shows it, saves
 * it as a PNG, caches it and reveals the panel; a null capture sets FloatWindowManager's state to
 * 1 and shows a toast. The static fields keep the latest screenshot, file name and cache across
 * instances.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.floatwindow.FloatWindowManager;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ScreenShareView extends LinearLayout {
	/**
	 * used for the preview image of float share view
	 */
	public static int previewWidth = 0;
	public static int previewHeight = 0;
	public static Bitmap screenshot;
	/**
	 * Static map keyed by cacheKey. captureHandler fills it, and the constructor reads it when
	 * useSystemCapture is false.
	 */
	public static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	/**
	 * true: capture a new screenshot, false: show the cached bitmap of this key
	 */
	public static boolean useSystemCapture = true;
	
	public String filePrefix;
	/**
	 * After each change it holds the current text length.
	 */
	int textLength;
	public String cacheKey;
	File storageDir=Environment.getExternalStorageDirectory();
	/**
	 * back
	 */
	ImageView closeButton;
	/**
	 * share
	 */
	TextView shareText;
	TextView cancelText;
	/**
	 * preview image
	 */
	ImageView previewView;
	EditText etScreenShare;

	public ScreenShareView(Context context, String filePrefix, String cacheKey) {
		super(context);
		this.filePrefix = filePrefix;
		this.cacheKey = cacheKey;
		// Hidden until a preview is ready, either from the cache below or in captureHandler.
		setVisibility(View.GONE);
		LayoutInflater.from(getContext()).inflate(R.layout.simplegamebox_float_window_sharescreen, this);
		/**
		 * back
		 */
		closeButton = (ImageView) findViewById(R.id.iv_close_share);

		shareText = (TextView) findViewById(R.id.tv_share);
		
		cancelText = (TextView) findViewById(R.id.tv_cancel);
		
		previewView = (ImageView) findViewById(R.id.iv_previewImg);
		etScreenShare = (EditText) findViewById(R.id.et_share_des);
		/**
		 * 监听编辑框字符长度
		 */
		etScreenShare.addTextChangedListener(new TextWatcher() {
			// onTextChanged stores the latest text here, and afterTextChanged uses it to check the
			// length.
			private CharSequence text;
			private int selStart;
			private int selEnd;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				this.text = s;
				textLength += count;
				textLength = s.length();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				selStart = etScreenShare.getSelectionStart();
				selEnd = etScreenShare.getSelectionEnd();

				// Example: typing 5 characters at the end of a 78-character text gives 83, so
				// length is 3 and characters 80 to 83 before the cursor are deleted, leaving 80.
				if (text.length() > 80) {
					
					int length =  text.length() - 80;
					s.delete(selStart-length, selEnd);
					DownloadHelper.showToast(SimpleGameBoxApplication.getInstance().getString(R.string.content_words_limit));
				}
			}
		});
		lastText = etScreenShare.getText().toString();
		RelativeLayout previewContainer = (RelativeLayout) findViewById(R.id.rl_previewImg);
		
		/**
		 * capture the screen; Android 2.x uses the delayed capture
		 */
		String release=Build.VERSION.RELEASE;
		// Capture results arrive asynchronously in captureHandler; the cached branch shows the
		// image right away.
		if (useSystemCapture) {
			if (release.startsWith("2")) {
				setVisibility(View.GONE);
				DownloadHelper.captureFramebufferDelayed(context, captureHandler);
			}
			else {
				DownloadHelper.captureScreen(context, captureHandler);
			}
		}
		else {
			Bitmap bitmap = bitmapCache.get(cacheKey);
			previewView.setImageBitmap(bitmap);
			setVisibility(View.VISIBLE);
		}
		// Static, so the last constructed panel sets the preview size for all readers.
		previewWidth = previewContainer.getLayoutParams().width;
		previewHeight = previewContainer.getLayoutParams().height;
	}
	
	/**
	 * used for write file path
	 */
	public static String filename;//file name
	/**
	 * Only messages with arg1 equal to 1 are handled; other values are ignored.
	 */
	Handler captureHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.arg1){
			case 1:
				// Stored statically, so getBitmap on any instance returns the most recent capture.
				screenshot = (Bitmap) msg.obj;
				if (screenshot != null) {
					previewView.setImageBitmap(screenshot);

					// Name is prefix plus the date and 24-hour time, so captures at other times keep their own files.
					filename = 
						    filePrefix
						    + DateFormat.format("yyyyMMddkkmmss", Calendar.getInstance(Locale.CHINA))
						    + ".png";

					DownloadHelper.saveBitmap(screenshot, filename);

					// Caching under cacheKey lets a later panel built with useSystemCapture false
					// show this image without capturing again.
					bitmapCache.put(cacheKey, screenshot);

					setVisibility(View.VISIBLE);
				}
				else {
					// no screenshot: ask for the root permission
					FloatWindowManager.setCurrentState(1);
					DownloadHelper.showToast("请先开启 “简单游戏宝” 的root权限,再尝试截图...");
				}
				break;
			}
		}
	};
	String lastText;

	public void setOnCloseWindow(OnClickListener listener) {
		this.closeButton.setOnClickListener(listener);
	}
	
    public void setOnShareListener(OnClickListener listener) {
    	this.shareText.setOnClickListener(listener);
	}
    
    public void setOnCancelListener(OnClickListener listener) {
    	this.cancelText.setOnClickListener(listener);
	}

	/**
	 * Returns the shared static capture, which may come from another instance.
	 */
	public Bitmap getBitmap() {
		return screenshot;
	}
	
	/**
	 * 分享相册中选中的图片：记下它的文件名
	 */
	public static void setImagePathUri(Uri uri) {
		// Overwrites the shared filename with the URI's last path segment, which getFilename then
		// returns for every instance.
		filename = uri.getLastPathSegment();
	}

	public String getFilename() {
		return filename;
	}

	public EditText getEtScreenShare() {
		return etScreenShare;
	}

	public void setEtScreenShare(EditText etScreenShare) {
		this.etScreenShare = etScreenShare;
	}
}
