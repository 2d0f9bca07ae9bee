package com.zalrezo.simplegamebox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.zalrezo.mobile.app.CyjhSherlockFragmentActivity;
import com.zalrezo.mobile.broadcastreceiver.BroadcastReceiver;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.fragment.DownloadingListFragment;
import com.zalrezo.simplegamebox.fragment.InstalledListFragment;
import com.zalrezo.simplegamebox.fragment.MoveAppLocationFragment;
import com.zalrezo.simplegamebox.fragment.SimpleGameBoxBaseFragment;
import com.zalrezo.simplegamebox.fragment.SimpleGameBoxPagerAdapter;
import com.zalrezo.simplegamebox.fragment.UpdateAppListFragment;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具管理：已安装、可更新、移动位置、下载管理，各为一页
 */
public class ToolManagementActivity extends CyjhSherlockFragmentActivity {

	ViewPager viewPager;
	List<SimpleGameBoxBaseFragment> fragments = new ArrayList<SimpleGameBoxBaseFragment>();
	InstalledListFragment installedListFragment;
	DownloadingListFragment downloadingListFragment;
	/** 已安装页的操作栏：1 有勾选时删除，2 没有勾选时排序 */
	int toolBarStatus = 2;

	BroadcastReceiver toolPageStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			toolBarStatus = intent.getIntExtra("TOOLACTIONBARCHANGE", 2);
			supportInvalidateOptionsMenu();
		}
	};

	@Override
	protected void initVariables() {
		installedListFragment = new InstalledListFragment();
		fragments.add(installedListFragment);
		fragments.add(new UpdateAppListFragment());
		fragments.add(new MoveAppLocationFragment());
		downloadingListFragment = new DownloadingListFragment();
		fragments.add(downloadingListFragment);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.tool_management_layout);
	}

	@Override
	protected void initViews() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.tool_manage_title);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// 页面不销毁，已加载的列表保持
		viewPager.setOffscreenPageLimit(fragments.size() - 1);
		viewPager.setAdapter(new SimpleGameBoxPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				getSupportActionBar().setSelectedNavigationItem(position);
				fragments.get(position).loadDataIfNeeded();
				supportInvalidateOptionsMenu();
			}
		});
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_view_installed).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_view_updatable).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_view_move2sd).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_view_download_management).setTabListener(tabListener));
	}

	@Override
	protected void initData() {
		toolPageStatusReceiver.register(this, new IntentFilter("DOWNLOAD_TOOLPAGESTATUS_ACTION"));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SimpleGameBoxBaseFragment current = fragments.get(viewPager.getCurrentItem());
		if (current == installedListFragment) {
			getSupportMenuInflater().inflate(toolBarStatus == 1 ? R.menu.delete_more : R.menu.toolsort, menu);
		} else if (current == downloadingListFragment) {
			getSupportMenuInflater().inflate(R.menu.delete_more, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.tool_manage_sort_letter:
			installedListFragment.sortApps(2);
			return true;
		case R.id.tool_manage_sort_size:
			installedListFragment.sortApps(3);
			return true;
		case R.id.tool_manage_delete:
			if (fragments.get(viewPager.getCurrentItem()) == downloadingListFragment) {
				// 清除勾选的下载任务
				DownloadHelper.broadcastBatchClearOnClick(this);
			} else {
				installedListFragment.adapter.uninstallCheckedApps();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		toolPageStatusReceiver.unregister();
		super.onDestroy();
	}
}
