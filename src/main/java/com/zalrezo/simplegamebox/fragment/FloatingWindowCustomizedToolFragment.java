/*
 * Builds one row of tool cells for a floating window, with one equal-width cell per column.
 * Callers set the apps with setToolList, the column count with setPageSize and the click listener
 * with setOnToolClickListener, then call createView, which reads all three. Columns beyond the app
 * list get an "add tool" cell, and apps beyond the column count are not shown. Each cell carries
 * its AppInfo, or null for an add cell, as its view tag, so the one shared listener can tell which
 * tool was tapped.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.mobile.app.CyjhFragment;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

public class FloatingWindowCustomizedToolFragment extends CyjhFragment {

	List<AppInfo> apps;
	int columns=1;
	private View.OnClickListener clickListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void setToolList(List<AppInfo> apps){
		this.apps=apps;
	}
	
	public void setPageSize(int columns){
		this.columns=columns;
	}
	
	public void setOnToolClickListener(View.OnClickListener clickListener){
		this.clickListener=clickListener;
	}
	
	public View createView(Context context,LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState ){
		// A null list is treated as empty, so every cell becomes an add cell.
		if(apps==null){
			apps=new ArrayList<AppInfo>();
		}
		View view=inflater.inflate(R.layout.layout_hotpoint, null);
		LinearLayout layout=(LinearLayout) view;
		// The weight sum equals columns and each cell weighs 1, so the cells split the width
		// evenly; columns 4 with 2 apps gives two app cells and two add cells, each a quarter
		// wide.
		layout.setWeightSum(columns);
		for(int i=0;i<columns;++i){
			View toolItem=null;
			if(i<apps.size()){
				toolItem=createToolItem(context,container, inflater, apps.get(i).getAppName(),apps.get(i).getIconUrl(),R.drawable.tool_default_icon,apps.get(i));
			}else{
				toolItem=createToolItem(context,container, inflater, SimpleGameBoxApplication.getInstance().getString(R.string.string_tool_add),null,R.drawable.add_tool_icon,null);
			}
			layout.addView(toolItem);
			// The item was inflated without a parent, so these are the default params LinearLayout
			// assigned in addView, which is why the cast holds.
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) toolItem.getLayoutParams();
			params.weight=1;
			toolItem.setLayoutParams(params);
		}
		return layout;
	}
	
	private View createToolItem(Context context,ViewGroup container,LayoutInflater inflater, String title, String url,
			int resId,AppInfo tag) {
		View item = inflater.inflate(R.layout.grid_item_layout, null);
		item.setTag(tag);
		item.setOnClickListener(clickListener);
		StaticBannerView banner = (StaticBannerView) item
				.findViewById(R.id.item_banner);
		TextView titleView = (TextView) item.findViewById(R.id.item_title);
		titleView.setText(title);
		titleView.setSelected(true);
		titleView.requestFocus();
		// An installed app shows its own launcher icon from the package manager; if the package is
		// not found, the app's icon URL is loaded instead.
		if (tag!=null) {
			PackageInfo pkgInfo=null;
			try {
				pkgInfo=context.getPackageManager().getPackageInfo(tag.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if(pkgInfo!=null){
				banner.setImageDrawable(pkgInfo.applicationInfo.loadIcon(context.getPackageManager()));
			}else{
				DownloadHelper.setBannerUrl(context, banner, tag.getIconUrl());
			}
			
		} else {
			// Add cells show the drawable resource passed in.
			banner.setImageResource(resId);
		}
		return item;
	}
	
}
