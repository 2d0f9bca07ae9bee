/*
 * Pages a list of tools for the floating tool panel, giving each page a customized-tool fragment
 * with a pageSize-long slice of the list. The fragment's created view is the page object:
 * instantiateItem adds it to the pager and destroyItem removes it. The owning panel supplies the
 * context and the click listener.
 */
package com.zalrezo.simplegamebox.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.simplegamebox.fragment.FloatingWindowCustomizedToolFragment;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

class ToolPagerAdapter extends PagerAdapter {
    protected int pageSize = 1;

    List<AppInfo> toolList = new ArrayList<AppInfo>();

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setToolList(List<AppInfo> toolList) {
        this.toolList = toolList;
    }

    @Override
    public int getCount() {
        // A null or empty list still gives one page. Otherwise the count is size / pageSize + 1:
        // with pageSize 4, six tools give two pages and eight give three, the third starting at
        // index 8 and getting no list.
        return toolList == null || toolList.size() == 0 ? 1 : toolList.size() / pageSize + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself, so an identity match is
        // enough.
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FloatingWindowCustomizedToolFragment fragment = new FloatingWindowCustomizedToolFragment();

        fragment.setOnToolClickListener(owner.customeAppToolClickListener);

        int startIndex = position * pageSize;
        int endIndex = startIndex + pageSize;
        if (toolList != null && toolList.size() > 0) {
            // A page starting past the end gets no tool list; the fragment still receives pageSize
            // and builds its view.
            if (startIndex < toolList.size()) {
                fragment.setToolList(toolList.subList(startIndex, endIndex > toolList.size() ? toolList.size() : endIndex));
            }
        }
        fragment.setPageSize(pageSize);
        View v = fragment.createView(owner.context, LayoutInflater.from(owner.getContext()), container, null);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    final FloatWindowAppToolsView owner;

    ToolPagerAdapter(FloatWindowAppToolsView owner) {
        this.owner = owner;
    }
}
