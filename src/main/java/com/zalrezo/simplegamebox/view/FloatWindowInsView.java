/*
 * Shows one strategy's instruction HTML in a WebView inside the floating window. loadData first
 * displays the locally stored instruction, if there is one. It then updates the open markers in
 * FloatWindowGameTechDao for appId and techId and starts an InsLoadTask. On the UI thread, that
 * task either reloads the WebView through loadInstructions or switches to the error layout through
 * showError. close and onDetailButtonClick let the owner clear the open marker or retry the fetch.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechInsDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInsInfo;

public class FloatWindowInsView extends FloatWindowBaseView {
    
	/**
	 * Static and separate from the same-named fields of FloatWindowGameTechView; initViews
	 * overwrites them on each construction.
	 */
	public static int frameHeight=0;//frame height
	public static int frameWidth=0;//frame width
	private ImageView backButton;//back to the tech list
	private LinearLayout webContainer;//layout-web
	private ImageView closeButton;//close window 
	WebView webView;
	WebSettings webSettings;
	private RelativeLayout loadingLayout;//layout,loading
	private RelativeLayout errorLayout;//empty result and network error
	TextView emptyText;//info be displayed when no data exists
	TextView reloadView;//text-reload
	/**
	 * The local copy. InsLoadTask checks it to decide whether a failed fetch should replace the
	 * screen with the error layout.
	 */
	FloatGameTechyInsInfo techInfo;
	/**
	 * Written on the background thread by InsLoadTask.fetchInstruction and read in its
	 * applyResult.
	 */
	FloatGameTechyInsInfo fetchedInfo;//instruction info fetched from the server
	private TextView titleView;//title
	private String techId;//technology code
	private String appId;//application id
	private String title;//game title
    Context context;
    
    /**
     * MIME type and charset passed to loadDataWithBaseURL, because the instruction arrives as an
     * HTML string rather than a URL.
     */
    final String mimeType="text/html";
    final String encoding="UTF-8";

	public FloatWindowInsView(Context context,String appId,String techId,String title) {
		super(context);
		this.context=context;
		this.techId=techId;
		this.appId=appId;
		this.title=title;
		initViews();
		loadData();
	}
	
	public void initViews() {
		LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
		FrameLayout lintframe=(FrameLayout) findViewById(R.id.linear_frame);
		frameWidth=lintframe.getLayoutParams().width;//frame size
		frameHeight=lintframe.getLayoutParams().height;//frame size
		loadingLayout=(RelativeLayout) findViewById(R.id.include_loading);
		// Hidden at first. showContent and showError make it visible, so the user has a way back
		// in either state.
		backButton=(ImageView) findViewById(R.id.iv_close);//back to the tech list
		backButton.setVisibility(View.GONE);
		closeButton=(ImageView) findViewById(R.id.iv_back);//close window 
		titleView=(TextView) findViewById(R.id.tv_title);
		titleView.setText(title);
		webContainer=(LinearLayout)findViewById(R.id.view_pager_batch_container);//layout-container
		emptyText=(TextView)findViewById(R.id.tv_tip);//info be displayed when no data exists
		errorLayout=(RelativeLayout)findViewById(R.id.include_tips);
		reloadView=(TextView)findViewById(R.id.tv_reload);//reload
		// inflate with a non-null root attaches the page and returns that root, so linwebview is
		// webContainer itself, and the WebView is looked up inside it.
		LinearLayout linwebview=(LinearLayout)((LayoutInflater.from(context).inflate(R.layout.float_window_big_page,webContainer)));
		webView=(WebView)linwebview.findViewById(R.id.wv_fullscreen);//web view of the instruction
		webSettings=webView.getSettings();
	}
	

	public void loadData() {
		// A local row, when present, is shown before the network result arrives.
		techInfo=FloatWindowGameTechInsDao.getInstance().queryByTechId(techId);
		if(techInfo != null){
			showContent();
		    loadInstructions(techInfo);
	     }
		// The app-wide reset runs before the per-tech update, so the techId update is the last
		// write.
		FloatWindowGameTechDao.getInstance().updateIsOpenByAppIdToFalse(appId);
		FloatWindowGameTechDao.getInstance().updateIsOpenByAppIdToTrue(appId,techId);
		new InsLoadTask(this).execute(techId);
	}
	
	/* Shows the instruction html in the web view */
	public void loadInstructions(FloatGameTechyInsInfo insInfo) {
		    // Called on the UI thread from loadData and from InsLoadTask.applyResult. Each call
		    // enables JavaScript, uses single-column layout and installs a new InsWebViewClient.
		    webSettings=webView.getSettings();
		    webSettings.setJavaScriptEnabled(true);
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.setWebViewClient(new InsWebViewClient(this));
			String data = insInfo.getIns();
			// Null base URL and an empty history URL; the HTML string is rendered directly.
			webView.loadDataWithBaseURL(null, data, mimeType, encoding, "");
	}
	
	/**
	 * Hides the web content and loading layout and shows the error layout; the back button stays
	 * visible.
	 */
	public void showError() {
			errorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			webContainer.setVisibility(View.GONE);
	}
	public void showContent() {
		webContainer.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	public void setCloseOnClick(OnClickListener listener) {
		closeButton.setOnClickListener(listener);
	}
	
	public void setReturn(OnClickListener listener) {//return to the list
		backButton.setOnClickListener(listener);
	}
	
	public void setReloadOnClick(OnClickListener listener) {//reload btn
		reloadView.setOnClickListener(listener);
	}
	
	/**
	 * Clears the open marker for the whole app, not just for techId.
	 */
	public void close(){
		FloatWindowGameTechDao.getInstance().updateIsOpenByAppIdToFalse(appId);
	}
	
	/**
	 * Retry runs in a new task, since an AsyncTask can run only once.
	 */
	public void onDetailButtonClick(){//reload
		new InsLoadTask(this).execute(techId);
	}
	
	public void onLoadFinished() {}
	
}
