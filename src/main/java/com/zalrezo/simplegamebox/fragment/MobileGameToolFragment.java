/*
 * Shows a paged list of apps under a header of three banner images and opens AppDetailActivity for
 * a tapped row or banner. createContentView builds the list and makes the first requestData call.
 * requestData starts a MobileGameToolLoadTask unless loading is already set, and the scroll
 * listener calls it again when the list stops at its end. loadToolResult fetches the current page
 * into toolResult, which refreshList uses to set the banner pictures before the inherited list
 * refresh. Subclasses change only which channel loadToolResult queries.
 */
package com.zalrezo.simplegamebox.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zalrezo.mobile.view.StaticBannerView;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.MobileToolResult;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MobileGameToolFragment extends AppListToAppBaseFragment {

	List<Fragment> childFragments = new ArrayList<Fragment>();
	ListView listView;
	StaticBannerView topBanner, leftBanner, rightBanner;

	@Override
	public void onInitData() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, so any value the base onCreate assigned is overridden here.
		requiresNetwork = true;
	}

	public View createListView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is itself a ListView and takes the banner layout as its header; the
		// footer goes on listView, which is looked up by id below.
		ListView contentView = (ListView) inflater.inflate(R.layout.game_tool_list_container, null);

		View bannerView = inflater.inflate(R.layout.game_tool_banner_container, null);
		contentView.addHeaderView(bannerView);

		topBanner = (StaticBannerView) contentView.findViewById(R.id.top_banner);
		leftBanner = (StaticBannerView) contentView.findViewById(R.id.left_banner);
		rightBanner = (StaticBannerView) contentView.findViewById(R.id.right_banner);
		listView = (ListView) contentView.findViewById(R.id.listviewid);
		// The footer comes from the application context and is kept in the inherited footerView
		// field.
		footerView = LayoutInflater.from(SimpleGameBoxApplication.getInstance()).inflate(R.layout.fragment_game_tool_list_item_footer, null);
		listView.addFooterView(footerView);

		listView.setOnScrollListener(new OnScrollListener() {
			private int lastVisibleItem;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// load the next page once the list comes to rest at its end
				if (lastVisibleItem == count && scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastVisibleItem != 0) {
					// While emptyTipShown is true, reaching the end only shows the
					// err_no_more_data toast and requests no page; the lastVisibleItem != 0 test
					// keeps an empty list from doing either.
					if (!emptyTipShown) {
						// Goes through the loading guard, so repeated idle events during a load
						// only show the wait toast.
						requestData();
					} else {

						DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.err_no_more_data));
					}

				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Index of the last visible row minus one more, e.g. first 5 and 6 visible gives
				// 9. onScrollStateChanged compares it with count.
				lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
			}

		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Header and footer rows were added without data, so their positions give null
				// here and the tap is ignored.
				AppInfo item = (AppInfo) listView.getAdapter().getItem(position);
				if (item == null) {
					return;
				}

				Intent intent = new Intent(SimpleGameBoxApplication.getInstance(), AppDetailActivity.class);
				intent.putExtra("APP_UUID", item.getAppID());
				startActivity(intent);

			}
		});

		topBanner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A failed later page leaves toolResult null; the tap then does nothing.
				if (toolResult == null) {
					return;
				}
				Intent intent = new Intent(SimpleGameBoxApplication.getInstance(), AppDetailActivity.class);
				// The banner's href, not an app id from the list, is sent as APP_UUID; the left
				// and right banners below do the same with their own entries.
				intent.putExtra("APP_UUID", toolResult.getBanners().getTop().getBannerHref());
				startActivity(intent);
			}
		});

		leftBanner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (toolResult == null) {
					return;
				}
				Intent intent = new Intent(SimpleGameBoxApplication.getInstance(), AppDetailActivity.class);
				intent.putExtra("APP_UUID", toolResult.getBanners().getLeft().getBannerHref());
				startActivity(intent);
			}
		});

		rightBanner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (toolResult == null) {
					return;
				}
				Intent intent = new Intent(SimpleGameBoxApplication.getInstance(), AppDetailActivity.class);
				intent.putExtra("APP_UUID", toolResult.getBanners().getRight().getBannerHref());
				startActivity(intent);
			}
		});

		return contentView;
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = createListView(inflater, container, savedInstanceState);
		// The first page is requested as soon as the views exist, so the banners are already bound
		// when refreshList runs.
		requestData();
		return contentView;
	}

	@Override
	public void refresh() {
		// Refresh uses the same guard as paging, so a refresh during a load only shows the wait
		// toast.
		requestData();
	}

	/**
	 * Latest page response, read by refreshList for banner pictures and by the banner taps for
	 * their targets.
	 */
	MobileToolResult toolResult;

	public void loadToolResult() {
		// Queries channel 11101 with the current page and 8; the result replaces any earlier
		// toolResult, null included, and PCGameToolFragment swaps in channel 11201.
		toolResult = ApiClient.getChannel11101(page, 8);
	}

	final void requestData() {
		if (loading) {

			DownloadHelper.showToast("正在获取新的数据请耐心等待");

		} else {

			// Set before the task starts, so a second call while it runs takes the toast branch;
			// the task receives this fragment and nothing in this method clears the flag.
			loading = true;
			new MobileGameToolLoadTask(this).execute();

		}
	}

	@Override
	public void refreshList() {
		// The banners are filled from toolResult before the base refresh; after a failed later page
		// toolResult is null and they keep their pictures. All three banners must be present, or
		// this dereference fails.
		if (toolResult != null) {
			DownloadHelper.setBannerUrl(SimpleGameBoxApplication.getInstance(), topBanner, toolResult.getBanners().getTop().getPicUrl());
			DownloadHelper.setBannerUrl(SimpleGameBoxApplication.getInstance(), leftBanner, toolResult.getBanners().getLeft().getPicUrl());
			DownloadHelper.setBannerUrl(SimpleGameBoxApplication.getInstance(), rightBanner, toolResult.getBanners().getRight().getPicUrl());
		}
		super.refreshList();
	}
}
