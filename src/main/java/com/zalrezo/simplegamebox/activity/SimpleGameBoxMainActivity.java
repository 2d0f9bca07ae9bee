package com.zalrezo.simplegamebox.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.update.UmengUpdateAgent;
import com.zalrezo.mobile.app.CyjhSlidingFragmentActivity;
import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.fragment.AppSearchFragment;
import com.zalrezo.simplegamebox.fragment.CategorySearchFragment;
import com.zalrezo.simplegamebox.fragment.MenuFragment;
import com.zalrezo.simplegamebox.fragment.MobileGameToolFragment;
import com.zalrezo.simplegamebox.fragment.PCGameToolFragment;
import com.zalrezo.simplegamebox.fragment.SimpleGameBoxBaseFragment;
import com.zalrezo.simplegamebox.fragment.SimpleGameBoxPagerAdapter;
import com.zalrezo.simplegamebox.fragment.WangJiaBiBeiFragment;
import com.zalrezo.simplegamebox.model.WindVaneInfo;
import com.zalrezo.simplegamebox.util.DownloadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：侧滑菜单与工具列表
 */
public class SimpleGameBoxMainActivity extends CyjhSlidingFragmentActivity {

    /** LoadWindVaneTask在后台写入的热门关键字 */
    List<WindVaneInfo> windVaneInfos;
    /** 热门关键字所在的栏 */
    LinearLayout container;
    ViewPager viewPager;
    LinearLayout tabBar;
    List<SimpleGameBoxBaseFragment> fragments = new ArrayList<SimpleGameBoxBaseFragment>();

    @Override
    protected void initVariables() {
        fragments.add(new MobileGameToolFragment());
        fragments.add(new PCGameToolFragment());
        fragments.add(new WangJiaBiBeiFragment());
        fragments.add(new CategorySearchFragment());
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.simplegamebox_main_layout);
        setBehindContentView(R.layout.slidingmenumain);
        getSupportFragmentManager().beginTransaction().replace(R.id.slidingmenumain, new MenuFragment()).commit();
    }

    @Override
    protected void initViews() {
        findViewById(R.id.menu_icon_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        container = (LinearLayout) findViewById(R.id.search_app_wind_vane_ly);
        final EditText keyView = (EditText) findViewById(R.id.search_app_key_et);
        keyView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(keyView.getText().toString().trim());
                return true;
            }
        });

        tabBar = (LinearLayout) findViewById(R.id.main_tabs);
        int[] titles = {R.string.tab_view_mobile_game_tools, R.string.tab_view_pc_game_tools,
                R.string.tab_view_wan_jia_bi_bei, R.string.tab_view_search};
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab_view, tabBar, false);
            tab.setText(titles[i]);
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabBar.addView(tab);
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new SimpleGameBoxPagerAdapter(getSupportFragmentManager(), fragments));
        // 各页都保留，回到某页时不重建（重建的列表会接着加载下一页）
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // 第一页在ViewPager建好它之后再加载
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                showPage(viewPager.getCurrentItem());
            }
        });
    }

    @Override
    protected void initData() {
        new LoadWindVaneTask(this).execute();
        // 新版本提醒（设置中的UpdateVersion）开着时检查更新，有新版本时弹出提示（设置页的检查更新会改掉这两项）
        if (getSharedPreferences("SharedPreferencesFile", MODE_PRIVATE).getBoolean("UpdateVersion", true)) {
            UmengUpdateAgent.b(true);
            UmengUpdateAgent.a((com.umeng.update.c) null);
            UmengUpdateAgent.a(this);
        }
    }

    /** 扫一扫（MenuFragment以请求码100启动）的结果 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            String text = resultCode == RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null;
            DownloadHelper.showToast(text == null ? getString(R.string.simple_no_scan_result)
                    : getString(R.string.simple_scan_result, text));
        }
    }

    void showPage(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == position ? 0xFF1976D2 : 0xFF818285);
        }
        // 玩家必备在建视图时已自己加载
        if (!(fragments.get(position) instanceof WangJiaBiBeiFragment)) {
            fragments.get(position).loadDataIfNeeded();
        }
    }

    /** 一个热门关键字，点击即搜索 */
    View createWindVaneView(final WindVaneInfo info) {
        TextView view = new TextView(this);
        view.setText(info.getText());
        view.setTextColor(0xFF1565C0);
        view.setPadding(12, 8, 12, 8);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(info.getText());
            }
        });
        return view;
    }

    /** 在标签页之上显示关键字的搜索结果，返回键回到标签页 */
    void search(String keyword) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, AppSearchFragment.newInstance(keyword))
                .addToBackStack(null).commit();
    }
}
