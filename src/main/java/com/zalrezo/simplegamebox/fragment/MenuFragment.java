/*
 * Menu panel whose buttons each open a screen or trigger an app-wide action. Every listener goes
 * through getActivity(), so the fragment must be attached to its activity when a button is tapped.
 * Most buttons just start an activity; the exit and update buttons instead call into the
 * application object and DownloadHelper.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.mobile.app.CyjhBaseApplication;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.FeedBackActivity;
import com.zalrezo.simplegamebox.activity.FloatWindowManagementActivity;
import com.zalrezo.simplegamebox.activity.SettingActivity;
import com.zalrezo.simplegamebox.activity.ToolManagementActivity;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.google.zxing.client.android.CaptureActivity;

public class MenuFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.app_menu_layout,null);
		layout.findViewById(R.id.tool_management).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(), ToolManagementActivity.class));
			}
		});
		layout.findViewById(R.id.float_management).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(),FloatWindowManagementActivity.class));
			}
		});
		layout.findViewById(R.id.qr_code).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The scanner is started from the host activity with request code 100, so the scan
				// result goes to the activity's onActivityResult, not to this fragment's.
				getActivity().startActivityForResult(new Intent(getActivity(),CaptureActivity.class), 100);
			}
		});
		layout.findViewById(R.id.setting).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().startActivity(new Intent(getActivity(),SettingActivity.class));
			}
		});
		layout.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The view with ID back opens the feedback screen rather than navigating back.
				getActivity().startActivity(new Intent(getActivity(),FeedBackActivity.class));
			}
		});
		layout.findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 退出程序
				((CyjhBaseApplication)getActivity().getApplication()).finishAllActivities();
			}
		});
		layout.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The update button only calls DownloadHelper.showLoadingDialog with the host
				// activity.
				DownloadHelper.showLoadingDialog(getActivity());
			}
		});
		return layout;
	}
	
	
}
