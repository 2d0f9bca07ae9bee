/*
 * Shows one category of tools as a list with three sort tabs and a stepwise reveal of rows. The
 * category extra from the hosting activity's intent picks the code that VersatileToolLoadTask is
 * started with. The adapter shows loadedCount items of appInfos. That count grows by up to 8 each
 * time scrolling stops on the footer row, and loadMoreHandler is messaged once every item is
 * shown. A tab click saves the first visible row for the tab being left, sorts appInfos in place
 * with AppSortComparator and restores the row saved for the new tab. inflateView must run before
 * selectTab, because selectTab reads listView and tabs.
 */
package com.zalrezo.simplegamebox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.activity.AppDetailActivity;
import com.zalrezo.simplegamebox.adapter.AppListAdapter;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VersatileToolFragment extends AppListToAppBaseFragment {
    /**
     * -1 means no tab has been clicked yet, so the first selectTab saves no position.
     */
    private int selectedTab = -1;
    TextView tabFirst;
    TextView tabSecond;
    TextView tabThird;
    View footerView;
    ListView listView;
    String category; // 工具分类
    /**
     * How many items of appInfos are handed to the adapter; the scroll listener raises it in steps
     * of up to 8.
     */
    int loadedCount = 0;
    /**
     * Each tab keeps its own first visible row, so returning to a tab scrolls back to where it was
     * left.
     */
    private int savedPositionFirst;
    private int savedPositionSecond;
    private int savedPositionThird;
    private int currentPosition;
    List<TextView> tabs;
    /**
     * Receives a message with what = 100 when every loaded item is already shown and the user
     * stops at the footer.
     */
    VersatileToolMessageHandler loadMoreHandler = new VersatileToolMessageHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here so inflateView can attach it to the list.
        adapter = new AppListAdapter(getActivity());
        hasFooter = true;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    /**
     * A click on the selected tab returns before anything changes. Example: on tab 0 at row 12,
     * clicking tab 1 stores 12 in savedPositionFirst, sorts with mode 1 and jumps to
     * savedPositionSecond, which is 0 on the first visit.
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
        // The same loadedCount is passed again, so re-sorting keeps the number of shown rows.
        adapter.updateItemsWithMode(appInfos, loadedCount);
        switch (mode) {
            case 0:
                selectedTab = 0;
                listView.setSelection(savedPositionFirst);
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
    
    /**
     * Every tab is reset to no background and grey text before the chosen one is styled, so only
     * one tab looks selected.
     */
    private void highlightTab(View tab) {
        TextView text = (TextView) tab;
        // initialize tabs background
        for (final View view : tabs) {
            view.setBackgroundDrawable(null);
            ((TextView) view).setTextColor(0xFF818285);
        }

        tab.setBackgroundResource(R.drawable.highlighted_bg);
        text.setTextColor(Color.BLACK);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View contentView = inflater.inflate(R.layout.activity_versatile_tool, container, false);
        // tabs
        tabFirst = (TextView) contentView.findViewById(R.id.tab_1);
        tabs = new ArrayList<TextView>();
        tabs.add(tabFirst);
        tabSecond = (TextView) contentView.findViewById(R.id.tab_2);
        tabs.add(tabSecond);
        tabThird = (TextView) contentView.findViewById(R.id.tab_3);
        tabs.add(tabThird);
        listView = (ListView) contentView.findViewById(R.id.lv_computer_game);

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
                // Rows 0 to loadedCount - 1 are items and row loadedCount is the footer. With
                // loadedCount 16, the reveal runs only when scrolling stops with row 16 as the
                // last visible one.
                if (lastVisibleIndex == loadedCount
                        && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // we have reached the bottom of the list
                    if (appInfos.size() == loadedCount) {
                        Message msg = loadMoreHandler.obtainMessage();
                        msg.what = 100;
                        loadMoreHandler.sendMessage(msg);
                    } else {
                        // there are more items to be displayed
                        if (appInfos.size() - loadedCount < 8) {
                            loadedCount = appInfos.size();
                        } else {
                            loadedCount += 8;
                        }
                        adapter.updateItemsWithMode(appInfos, loadedCount);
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
                selectTab(tabFirst, 0);
            }
        });

        tabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(tabSecond, 1);
            }
        });

        tabThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(tabThird, 2);
            }
        });
        
        // determine which category of versatile tool is selected
        // The category extra must be present; a missing extra makes the equals calls below throw.
        category = getActivity().getIntent().getStringExtra("category");

        // Each known category maps to one code for the load task; an unknown category starts no
        // load.
        if (category.equals("compute_game")) {
            new VersatileToolLoadTask(this).execute("2001");
        }

        if (category.equals("phone_game")) {
            new VersatileToolLoadTask(this).execute("1001");
        }

        if (category.equals("game_versatile")) {
            new VersatileToolLoadTask(this).execute("1003");
        }

        if (category.equals("single_game")) {
            new VersatileToolLoadTask(this).execute("1002");
        }

        if (category.equals("system_optimize")) {
            new VersatileToolLoadTask(this).execute("1004");
        }

        if (category.equals("convenient_tool")) {
            new VersatileToolLoadTask(this).execute("1005");
        }

        listView.setAdapter(adapter);
        // Tab three is highlighted at start while selectedTab stays -1, so the first click on any
        // tab, the third included, still sorts the list.
        highlightTab(tabThird);

        return contentView;
    }
}
