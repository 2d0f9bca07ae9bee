/*
 * Shows an app list with three sort tabs and loads more data when scrolling stops at a set row.
 * loadData guards on the inherited loading flag and starts AppListLoadTask; refresh and the
 * end-of-scroll check both go through it, and inflateView starts the first load. A tab click saves
 * the first visible row for the tab being left and sorts appInfos in place with AppSortComparator.
 * It then hands the whole list to the adapter and restores the row saved for the new tab.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WangJiaBiBeiFragment extends AppListToAppBaseFragment {
    private int currentPosition = 0;
    /**
     * The row that triggers a load when it is the last visible one as scrolling stops; it starts
     * at 0, and nothing in this class changes it.
     */
    int scrollTriggerIndex = 0;
    /**
     * -1 until the first tab click, so that click saves no position.
     */
    private int selectedTab = -1;
    private int savedPositionFirst;
    private int savedPositionSecond;
    private int savedPositionThird;
    private List<TextView> tabs;
    TextView tabFirst;
    TextView tabSecond;
    TextView tabThird;
    View footerView;
    ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hasFooter = true;
    }

    @Override
    public void onEmptyResult() {
        // no ops
    }

    @Override
    public void refresh() {
        // refresh shares loadData's guard, so while a load runs it only shows a toast.
        this.loadData();
    }

    /**
     * Starts at most one load at a time; while loading is set, a toast is shown instead of a
     * second task.
     */
    public final void loadData() {
        if (!loading) {
            this.loading = true;
            // The flag is set before the task starts; nothing in this class clears it.
            new AppListLoadTask(this).execute();
        } else {
            DownloadHelper.showToast("\u6b63\u5728\u83b7\u53d6\u65b0\u7684\u6570\u636e\u8bf7\u8010\u5fc3\u7b49\u5f85");
        }
    }
    
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.inflateView(inflater, container, savedInstanceState);
    }
    
    /**
     * A click on the selected tab returns early; otherwise the row of the tab being left is saved
     * before sorting.
     */
    public void selectTab(TextView tab, int mode) {
        currentPosition = listView.getFirstVisiblePosition();
        switch (selectedTab) {
            case 0 :
                if (mode != 0) {
                    savedPositionFirst = currentPosition;
                } else {
                    return;
                }
                break;
            case 1:
                if (mode != 1) {
                    savedPositionSecond = currentPosition;
                } else {
                    return;
                }
                break;
            case 2:
                if (mode != 2) {
                    savedPositionThird = currentPosition;
                } else {
                    return;
                }
                break;
        }
        
        highlightTab(tab);
        Collections.sort(appInfos, new AppSortComparator(mode));
        // The adapter receives the whole sorted list rather than a counted prefix.
        adapter.replaceItems(appInfos);
        switch (mode) {
            case 0:
                selectedTab = 0;
                if (listView != null) listView.setSelection(savedPositionFirst);
                break;
            case 1:
                selectedTab = 1;
                listView.setSelection(savedPositionSecond);
                break;
            case 2:
                selectedTab = 2;
                listView.setSelection(savedPositionThird);
                break;
        }
    }
    
    private void highlightTab(View tab) {
        TextView text = (TextView) tab;
        // initialize tabs background
        if (tabs != null) {
            for (final View view : tabs) {
                view.setBackgroundDrawable(null);
                ((TextView) view).setTextColor(0xFF818285);
            }

            tab.setBackgroundResource(R.drawable.highlighted_bg);
            text.setTextColor(Color.BLACK);
        }
    }
    
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View contentView = inflater.inflate(R.layout.activity_wang_jia_bi_bei, container, false);
        tabs = new ArrayList<TextView>();
        
        
        tabFirst = (TextView) contentView.findViewById(R.id.tab_1);
        tabs.add(tabFirst);
        tabSecond = (TextView) contentView.findViewById(R.id.tab_2);
        tabs.add(tabSecond);
        tabThird = (TextView) contentView.findViewById(R.id.tab_3);
        tabs.add(tabThird);
        listView = (ListView) contentView.findViewById(R.id.listView);

        // add footer to the list
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_footer_layout, null);
        footerView.setOnClickListener(null);
        listView.addFooterView(footerView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get the AppInfo that is clicked
                AppInfo appInfo = (AppInfo) listView.getAdapter().getItem(position);
                Intent intent = new Intent(getActivity(), AppDetailActivity.class);
                intent.putExtra("APP_UUID", appInfo.getAppID());
                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastVisibleIndex;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The indexes are compared exactly, so stopping one row before or after
                // scrollTriggerIndex starts no load.
                if (lastVisibleIndex == scrollTriggerIndex
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // time to pre-load
                    if (!loading) {
                        loadData();
                    } else {
                        DownloadHelper.showToast(DownloadHelper.getStringRes(R.string.no_more_item));
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the index of the last visible row, which can be the footer.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

        tabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // highlight the tab
                selectTab(tabFirst, 0);
            }
        });

        tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // highlight the tab
                selectTab(tabSecond, 1);
            }
        });

        tabThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // highlight the tab
                selectTab(tabThird, 2);
            }
        });

        // The first load starts while the view is being built, before it is returned.
        loadData();
        
        return contentView;
    }
}
