/*
 * Shows search results for the keyword in the fragment arguments. newInstance stores the keyword,
 * and createContentView inflates the result layout, makes item clicks open AppDetailActivity and
 * starts AppSearchTask with that keyword. The task receives this fragment, whose views are
 * package-private fields. hideLoading only switches to the content view.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.model.AppInfo;

/**
 * 搜索结果：按参数keyword搜索工具，显示结果数与列表，无结果时显示提示
 */
public class AppSearchFragment extends AppListToAppBaseFragment {

	TextView resultCountView;
	ListView listView;
	ViewGroup container;

	public static AppSearchFragment newInstance(String keyword) {
		AppSearchFragment fragment = new AppSearchFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_search_result_layout, parent, false);
		container = (ViewGroup) view.findViewById(R.id.search_result_ll);
		resultCountView = (TextView) view.findViewById(R.id.search_result_tv);
		listView = (ListView) view.findViewById(R.id.search_result_lv);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), AppDetailActivity.class);
				// The clicked item is read from the list's current adapter, and its app ID is sent
				// as the APP_UUID extra.
				intent.putExtra("APP_UUID", ((AppInfo) listView.getAdapter().getItem(position)).getAppID());
				startActivity(intent);
			}
		});
		// 任务按String[]取关键字
		new AppSearchTask(this).execute(new String[] {getArguments().getString("keyword")});
		return view;
	}

	protected void hideLoading() {
		showContentView();
	}
}
