/*
 * Builds the category search screen. Six tiles each open VersatileToolActivity with a fixed
 * category key and a localized title. A grid shows hot apps loaded by HotAppsLoadTask, which
 * starts when the view is created and again on retry. The grid's click handler reads hotApps by
 * position, so that list must line up with what hotAppAdapter shows. hotAppReceiver only redraws
 * the grid and is unregistered in onDestroy.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.activity.VersatileToolActivity;
import com.zalrezo.simplegamebox.adapter.HotAppGridAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.List;

/**
 * 分类搜索：六个工具分类（打开VersatileToolActivity）与热门推荐
 */
public class CategorySearchFragment extends SimpleGameBoxLoadingFragment {

	/**
	 * Not assigned in this class; a grid position must index the same app here, or a click opens
	 * the wrong detail page.
	 */
	List<AppInfo> hotApps;
	HotAppGridAdapter hotAppAdapter;
	/** 设置改变（图标显示）后刷新热门推荐 */
	BroadcastReceiver hotAppReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			hotAppAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.category_search_layout, container, false);
		// Each call binds one tile ID to the key sent as the "category" extra, so a new category
		// needs its own tile ID, key and title string.
		bindCategory(view, R.id.lrlyt_category_phone_game, "phone_game", R.string.phone_game_title);
		bindCategory(view, R.id.lrlyt_category_compute_game, "compute_game", R.string.compute_game_title);
		bindCategory(view, R.id.lrlyt_category_game_versatile, "game_versatile", R.string.game_versatile_title);
		bindCategory(view, R.id.lrlyt_category_single_game, "single_game", R.string.single_game_title);
		bindCategory(view, R.id.lrlyt_category_system_optimize, "system_optimize", R.string.system_optimize_title);
		bindCategory(view, R.id.lrlyt_category_convenient_tool, "convenient_tool", R.string.convenient_tool_title);
		GridView grid = (GridView) view.findViewById(R.id.gv_category_search);
		hotAppAdapter = new HotAppGridAdapter(getActivity());
		grid.setAdapter(hotAppAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), AppDetailActivity.class);
				intent.putExtra("APP_UUID", hotApps.get(position).getAppID());
				startActivity(intent);
			}
		});
		// Started after the adapter and click listener exist, since the task receives this
		// fragment.
		new HotAppsLoadTask(this).execute();
		return view;
	}

	/**
	 * title is a string resource ID, resolved with getString only when the tile is clicked.
	 */
	private void bindCategory(View view, int id, final String category, final int title) {
		view.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), VersatileToolActivity.class);
				intent.putExtra("category", category);
				intent.putExtra("title", getString(title));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onRetry() {
		// A retry simply starts a fresh load; nothing from the failed attempt is reset here.
		new HotAppsLoadTask(this).execute();
	}

	protected void showEmptyState() {
		showErrorView();
	}

	@Override
	public void onDestroy() {
		hotAppReceiver.unregister();
		super.onDestroy();
	}
}
