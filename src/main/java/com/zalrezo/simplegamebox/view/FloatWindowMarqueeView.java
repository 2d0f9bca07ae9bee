/*
 * Hosts a ViewPager of prebuilt pages with a row of dot indicators, for any item type T. setData
 * turns the items into views through a PageBuilder, wraps them in a MarqueePagerAdapter, registers
 * this view as the page change listener and rebuilds the dots. Each page selection then moves the
 * highlighted dot.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.simplegamebox.R;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowMarqueeView<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Number of built pages, used to wrap raw pager positions in onPageSelected.
     */
    protected int pageCount;
    protected MarqueePagerAdapter adapter;
    ViewPager viewPager;
    List<View> views;
    LinearLayout indicatorLayout;
    List<ImageView> indicatorViews;
    protected int unselectedIndicatorRes;
    protected int selectedIndicatorRes;
    protected int startIndex;
    /**
     * Selected page index modulo pageCount, updated on each selection.
     */
    int currentPosition;
    List<T> items;

    public FloatWindowMarqueeView(Context context) {
        this(context, null);
    }

    public FloatWindowMarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * All constructors end here, so the banner layout is inflated for code-built and XML-built
     * views alike.
     */
    public FloatWindowMarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    protected void initView(AttributeSet attrs) {
        // Inflated without a parent and then added as this FrameLayout's only child; the indicator
        // row and pager are looked up in that inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.app_activity_appbox_banner, null);
        indicatorLayout = (LinearLayout) view
                .findViewById(R.id.app_box_banner_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.app_box_banner_vp);
        addView(view);
    }

    /**
     * Calling this again replaces the indicators with a new set.
     */
    public void setData(List<T> items, int selectedIndicatorRes, int unselectedIndicatorRes, int startIndex, PageBuilder<T> builder) {
        this.selectedIndicatorRes = selectedIndicatorRes;
        this.unselectedIndicatorRes = unselectedIndicatorRes;
        this.startIndex = startIndex;
        this.items = items;
        // The builder's list fixes both the page count and the page order.
        views = builder.buildPages(items);

        pageCount = views.size();
        adapter = new MarqueePagerAdapter(this, views);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        createIndicators();
    }

    public void createIndicators() {
        // Old dots are removed first. An empty or missing page list returns here and leaves
        // indicatorViews as it was.
        indicatorLayout.removeAllViews();
        if (views == null || views.size() == 0)
            return;
        indicatorViews = new ArrayList<ImageView>();
        int indicatorSize = views.size();
        // A single page gets no dots, leaving indicatorViews empty.
        if (indicatorSize > 1) {
            for (int i = 0; i < indicatorSize; i++) {
                ImageView v = new ImageView(getContext());
                // These frame params are replaced by the LinearLayout params passed to addView,
                // which set each dot to 10 by 10 pixels with 5 pixel side margins.
                LayoutParams imageParams = new LayoutParams(10, 10);
                v.setLayoutParams(imageParams);

                // The first dot starts selected, matching the pager's default item 0.
                if (i == 0) {
                    v.setBackgroundResource(selectedIndicatorRes);
                } else {
                    v.setBackgroundResource(unselectedIndicatorRes);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        new ViewGroup.LayoutParams(10, 10));
                params.leftMargin = 5;
                params.rightMargin = 5;
                indicatorViews.add(v);
                indicatorLayout.addView(v, params);
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Example with three pages: position 4 gives currentPosition 1.
        currentPosition = position % pageCount;
        setImageBackground(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Selects the dot whose index equals selectedPosition and clears the rest; indicatorViews must
     * already be built by createIndicators.
     */
    protected void setImageBackground(int selectedPosition) {
        int size = indicatorViews.size();
        for (int i = 0; i < size; i++) {
            if (i == selectedPosition) {
                indicatorViews.get(i).setBackgroundResource(selectedIndicatorRes);
            } else {
                indicatorViews.get(i).setBackgroundResource(unselectedIndicatorRes);
            }
        }
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }
}
