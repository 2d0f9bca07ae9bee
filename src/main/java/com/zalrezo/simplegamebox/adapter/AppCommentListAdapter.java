/*
 * Turns each Apprasial into a comment row that shows its user, its content and its date formatted
 * by DateUtils. The static builder can also be called outside the list.
 */
package com.zalrezo.simplegamebox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.mobile.util.DateUtils;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.model.Apprasial;

/**
 * 评论列表的适配器
 *
 */
public class AppCommentListAdapter extends BasicAdapter<Apprasial>{


	public AppCommentListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildCommentView(items.get(position), context, convertView, parent);
	}
	
	/**
	 * Inflates a fresh row on every call and ignores convertView, so no row is ever recycled.
	 */
	public static View buildCommentView(Apprasial info,Context context, View convertView, ViewGroup parent)
	{
		// If the comment or the context is missing, the method returns null, and getView passes
		// that null straight back to the list.
		if(info == null||context == null)
			return null;
		
		//创建UI元素
		View row = LayoutInflater.from(context).inflate(R.layout.common_app_comment_list_item, null);
		TextView commentUserView = (TextView) row.findViewById(R.id.comment_user);
		TextView commentTimeView = (TextView)row.findViewById(R.id.comment_time);
		TextView commentContentView = (TextView) row.findViewById(R.id.comment_content);
		
		//绑定数据
		commentUserView.setText(info.getAppraisalUser());
		commentContentView.setText(info.getAppraisalContent());
		commentTimeView.setText(DateUtils.formatDate(info.getDate()));
		
		return row;
	}
	
	

	

}
