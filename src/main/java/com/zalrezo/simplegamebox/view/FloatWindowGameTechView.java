/*
 * Shows one game's strategy titles as pages of grid cells inside the floating window. The
 * constructor inflates the layout in initViews, then loadData reads cached rows from
 * FloatWindowGameTechDao and draws them at once if there are any. It also starts a
 * TechInfoLoadTask in every case; that task refreshes the list from the server and calls showPages
 * again on the UI thread. showPages splits techList into pages through a PageBuilder passed to the
 * marquee view, then jumps to the page index stored for appId. release writes the current page
 * back, so the next window for this app reopens on it.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.db.FloatWindowGameTechDao;
import com.zalrezo.simplegamebox.db.SupportedGameDao;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowGameTechView extends FloatWindowBaseView {
	 
	/**
	 * Static, so every instance shares the pair. Each initViews overwrites both with the frame's
	 * layout-param size, which can be a pixel value or a MATCH_PARENT/WRAP_CONTENT constant.
	 */
	public static int frameHeight=0;//frame height
	public static int frameWidth=0;//frame width
	   ImageView backButton;//back image, hidden in this view
		LinearLayout marqueeContainer;//layout-tech container
		private FloatWindowMarqueeView<FloatGameTechyInfo> marqueeView;//view-tech
		TextView titleText;//title(game name)
		String appId;//application id
		List<FloatGameTechyInfo> techList;//technology info
		RelativeLayout loadingLayout;//layout,loading
		RelativeLayout errorLayout;//error empty
		TextView emptyText;//info be displayed when no data exists
		private String appTitle;//title(game name)
		TextView reloadView;//text-reload
	    /**
	     * Written by TechInfoLoadTask.loadTechs on the background thread and read by its
	     * applyResult on the UI thread.
	     */
	    List<FloatGameTechyInfo> fetchedList;//technology info list，fetched from the server
	    private ImageView closeView;//close window
	    /**
	     * GameTechGridAdapter reads this when it creates each cell, so cells created before
	     * setOnClick is called have no listener.
	     */
	    OnClickListener clickListener;//click listener of the tech items
	    Context context;

		/**
		 * initViews must run before loadData, because loadData and the task it starts use the
		 * views found there.
		 */
		public FloatWindowGameTechView(Context context,String appId,String title) {
			super(context);
			this.context=context;
			this.appId=appId;
			this.appTitle=title;
			initViews();
			loadData();
		}

		public void initViews() {
			LinearLayout.LayoutParams pager_batch_container_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Passing this as the root attaches the inflated layout directly under this view.
			LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
			FrameLayout lintframe=(FrameLayout) findViewById(R.id.linear_frame);
			frameHeight=lintframe.getLayoutParams().height;//frame size
			frameWidth=lintframe.getLayoutParams().width;//frame size
			loadingLayout=(RelativeLayout) findViewById(R.id.include_loading);//loading layout
			// Here the view with id iv_close acts as the hidden back button, while iv_back below
			// becomes the close control.
			backButton=(ImageView)findViewById(R.id.iv_close);		
			backButton.setVisibility(View.GONE);
			closeView=(ImageView)findViewById(R.id.iv_back);//close window
			emptyText=(TextView)findViewById(R.id.tv_tip);//info be displayed when no data exists
			titleText=(TextView)findViewById(R.id.tv_title);//title(game name)
			marqueeContainer=(LinearLayout)findViewById(R.id.view_pager_batch_container);//layout-tech container
			errorLayout=(RelativeLayout)findViewById(R.id.include_tips);
			reloadView=(TextView)findViewById(R.id.tv_reload);//text-reload
			// Created up front, so the null check in showPages normally finds it already present.
			marqueeView=new FloatWindowMarqueeView<FloatGameTechyInfo>(context);//view-tech
			marqueeContainer.addView(marqueeView,pager_batch_container_params);
		}
		
	/**
	 * loading data
	 */
		public void loadData() {
			// Showing cached rows first keeps the window filled while the network task runs. When
			// the cache is empty or null, the loading layout stays until the task finishes.
			techList=FloatWindowGameTechDao.getInstance().queryByAppId(appId);
			if((techList!=null)&&(!techList.isEmpty())){
			   	titleText.setText(appTitle);
			   	backButton.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.GONE);
				marqueeContainer.setVisibility(View.VISIBLE);
				showPages();
			}
			// The second argument is the title; loadTechs hands it back so applyResult can set it.
			new TechInfoLoadTask(this).execute(appId,appTitle);
		}
		

	  /* Builds the pages of tech titles (18 per page)
	  and restores the page shown last time */
	  public void showPages() {
			
			// Theme attribute 0 and 1 are the selected and unselected dot drawables, each with a
			// fallback. Attribute 2 is a pixel size that defaults to 0. The finally block recycles
			// the array even if setData throws.
			TypedArray attrs = getContext().getTheme().obtainStyledAttributes(null, R.styleable.CYJHAttr, 0, 0);
			try {
				if(marqueeView==null){ 
					LinearLayout.LayoutParams pager_batch_container_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					marqueeView=new FloatWindowMarqueeView<FloatGameTechyInfo>(context);//view-tech
					marqueeContainer.addView(marqueeView,pager_batch_container_params);
				}
				marqueeView.setData(techList, attrs.getResourceId(0, R.drawable.dot_on), attrs.getResourceId(1, R.drawable.dot_off), attrs.getDimensionPixelSize(2, 0), new PageBuilder<FloatGameTechyInfo>() {

					@Override
					public List<View> buildPages(List<FloatGameTechyInfo> data) {
						List<View> pages = new ArrayList<View>();
						// Example: 40 items give size 2 full pages of 18 and remainder 4, so a
						// third page holds items 36 to 39. Exactly 18 items give one page and no
						// remainder page.
						int pageSplit = 18;
						int total = data.size();
						int size = total / pageSplit;
						int remainder = total % pageSplit;
						for (int index = 0; index < size; index++) {
							List<FloatGameTechyInfo> subList = new ArrayList<FloatGameTechyInfo>();
							for (int j = 0; j < pageSplit; j++) {
								subList.add(data.get(index * pageSplit + j));
							}
							// Inflated with a null parent; MarqueePagerAdapter adds each page to
							// the pager later.
							LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.float_window_big_pagitem, null);
							GridView grid=(GridView)container.findViewById(R.id.gridview);
							grid.setAdapter(new GameTechGridAdapter(FloatWindowGameTechView.this,subList,context));
							pages.add(container);
						}
						if (remainder != 0) {
							List<FloatGameTechyInfo> subList = new ArrayList<FloatGameTechyInfo>();
							for (int i = size * pageSplit; i < size * pageSplit + remainder; i++) {
								subList.add(data.get(i));
							}
							LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.float_window_big_pagitem, null);
							GridView grid=(GridView)container.findViewById(R.id.gridview);
							grid.setAdapter(new GameTechGridAdapter(FloatWindowGameTechView.this,subList,context));
							pages.add(container);
						}
						return pages;
					}
				});
			} finally {
				attrs.recycle();
			}			
			// Uses the index that release saved for this app, so a reopened window returns to the
			// same page.
			int page=SupportedGameDao.getInstance().queryTechPageByAppId(appId);//the page last-time shown
			marqueeView.setCurrentItem(page);
		}

		public void setCloseOnClick(OnClickListener listener) {//close window
			closeView.setOnClickListener(listener);
		}
		
		public void setReloadOnClick(OnClickListener listener) {//reload btn
			reloadView.setOnClickListener(listener);
		}
		public void setOnClick(OnClickListener listener) {//notify ins view
			this.clickListener=listener;
		}
		
		public void onLoadFinished() {
		}
		public String getAppId() {
			return appId;
		}
		/**
		 * Starts a fresh task, because an AsyncTask instance can only be executed once.
		 */
		public void onPanelButtonClick(){//reload
			new TechInfoLoadTask(this).execute(appId,appTitle);
		}
		
		  /**
		   * Must run while marqueeView exists; it stores the pager's current position under appId.
		   */
		  public void release() {//the page last-time shown
			  SupportedGameDao.getInstance().updateTechPageByAppId(appId, marqueeView.currentPosition);
		   }
	}
