/*
 * Builds one row of fixed tool cells for a floating window, one equal-width cell per column.
 * Callers set the apps, column count and click listener, then call createView. createView stores
 * the context before delegating to onCreateView, and createItemWithUrl reads that context, so this
 * call order matters. App IDs "isEmpty", "gl" and "jt" select special cells, other apps show their
 * name and icon URL, and columns past the end of the list are blank. Cells with a null tag get no
 * click listener, so only real tools respond to taps.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.mobile.app.CyjhFragment;
import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

public class FloatingWindowDedicatedToolFragment extends CyjhFragment {

	List<AppInfo> apps;
	int columns=1;
	private View.OnClickListener clickListener;
	private Context context;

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
		this.context=context;
		// Delegates so that both this entry point and the framework's onCreateView build the same
		// row.
		return onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(apps==null){
			apps=new ArrayList<AppInfo>();
		}
		View view=inflater.inflate(R.layout.layout_hotpoint, null);
		LinearLayout layout=(LinearLayout) view;
		layout.setWeightSum(columns);
		for(int i=0;i<columns;++i){
			View toolItem=null;
			if(i<apps.size()){
				// "isEmpty" marks a placeholder slot: it draws the empty-grid icon with no title,
				// and its null tag means it takes no clicks.
				if(apps.get(i).getAppID().equals("isEmpty")){
					toolItem=createItemWithUrl(container, inflater,null,null, R.drawable.grid_empty_icon, null);
				}else if(apps.get(i).getAppID().equals("gl")){
					// "gl" and "jt" use built-in titles and local drawables instead of a URL, and
					// keep their AppInfo as the tag so their clicks reach the listener.
					toolItem=createItemWithResource(container, inflater, "离线攻略", R.drawable.guideline_app_icon, R.drawable.grid_empty_icon, apps.get(i));
				}else if(apps.get(i).getAppID().equals("jt")){
					toolItem=createItemWithResource(container, inflater, "分享截图", R.drawable.share_app_icon, R.drawable.grid_empty_icon, apps.get(i));
				}else{
					toolItem=createItemWithUrl(container, inflater, apps.get(i).getAppName(),apps.get(i).getIconUrl(), R.drawable.hotpoint_tool_icon_comming_soon, apps.get(i));
				}
			}else{
				// Padding cells past the end of the list look and behave the same as "isEmpty"
				// slots.
				toolItem=createItemWithUrl(container, inflater,null,null, R.drawable.grid_empty_icon, null);
			}
			layout.addView(toolItem);
			// Inflated without a parent, the item gets default LinearLayout params from addView,
			// so the cast and weight change are valid here.
			LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) toolItem.getLayoutParams();
			params.weight=1;
			toolItem.setLayoutParams(params);
		}
		return layout;
	}
	
	private View createItemWithUrl(ViewGroup container,LayoutInflater inflater, String title, String url,
			int resId,AppInfo tag) {
		View item = inflater.inflate(R.layout.grid_item_layout, null);
		item.setTag(tag);
		if(tag!=null){
			item.setOnClickListener(clickListener);
		}
		StaticBannerView banner = (StaticBannerView) item
				.findViewById(R.id.item_banner);
		TextView titleView = (TextView) item.findViewById(R.id.item_title);
		titleView.setText(title);
		titleView.setSelected(true);
		titleView.requestFocus();
		
		// The icon is loaded from url through DownloadHelper with the stored context; blank cells
		// pass a null url.
		DownloadHelper.setBannerUrl(context, banner,url);
		
		return item;
	}
	
	private View createItemWithResource(ViewGroup container,LayoutInflater inflater, String title, int resourceId,
			int resId,AppInfo tag) {
		View item = inflater.inflate(R.layout.grid_item_layout, null);
		item.setTag(tag);
		if(tag!=null){
			item.setOnClickListener(clickListener);
		}
		StaticBannerView banner = (StaticBannerView) item
				.findViewById(R.id.item_banner);
		TextView titleView = (TextView) item.findViewById(R.id.item_title);
		titleView.setText(title);
		titleView.setSelected(true);
		titleView.requestFocus();
		
		// The drawable is set directly from resourceId, with no URL load.
		banner.setImageResource(resourceId);
		
		return item;
	}
	
}
