package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;

import java.util.List;

class GameTechGridAdapter extends BaseAdapter {
	private Context context;
	private List<FloatGameTechyInfo> items;
	
	final FloatWindowGameTechView owner;

	/**
	 * The untyped list is stored into a typed field; FloatWindowGameTechView passes a list of
	 * FloatGameTechyInfo.
	 */
	public GameTechGridAdapter(FloatWindowGameTechView owner,List items,Context context){
		this.owner=owner;
		this.items=items;
		this.context=context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		// Returns 0 for every row.
		return 0;
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		// Builds a new TextView on each call; the recycled view argument is not reused.
		TextView textview=new TextView(context);
		textview.setText(items.get(index).getTitle());
		textview.setTag(items.get(index));
		textview.setGravity(Gravity.CENTER);
		textview.setTextColor(context.getResources().getColor(com.zalrezo.simplegamebox.R.color.mc_mod_helper_txt_white));
		textview.setTextSize(12);
		textview.setSingleLine();
		textview.setBackgroundResource(com.zalrezo.simplegamebox.R.drawable.mainfunc_item_selector_new);
	    textview.setPadding(9, 9, 9, 9);
	    // Reads the owner's listener at creation time, so a listener set later only reaches cells
	    // created afterwards.
	    textview.setOnClickListener(owner.clickListener);
		return textview;
	}

}
