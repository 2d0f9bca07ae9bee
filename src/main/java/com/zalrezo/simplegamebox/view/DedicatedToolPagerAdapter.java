/*
 * Extends the tool pager so that two built-in tool entries sit at index 1 of the list it pages,
 * after a placeholder entry when the list starts empty. The constructor seeds the inherited empty
 * list, setToolList re-seeds each non-empty list it accepts, and instantiateItem cuts the list
 * into pageSize slices for a dedicated-tool fragment wired to the owner's tool click listener.
 */
package com.zalrezo.simplegamebox.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.simplegamebox.fragment.FloatingWindowDedicatedToolFragment;
import com.zalrezo.simplegamebox.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

class DedicatedToolPagerAdapter extends ToolPagerAdapter {
    public DedicatedToolPagerAdapter(FloatWindowAppToolsView owner) {
        super(owner);
        // The defaultTools field initializer has already run here, because Java runs field
        // initializers right after super(), so the two entries exist before appendDefaultTools
        // reads them.
        AppInfo gl = new AppInfo();
        gl.setAppID("gl");
        AppInfo jt = new AppInfo();
        jt.setAppID("jt");
        defaultTools.add(gl);
        defaultTools.add(jt);
        appendDefaultTools(this.toolList);
    }

    private List<AppInfo> defaultTools = new ArrayList<>();

    @Override
    public void setToolList(List<AppInfo> toolList) {
        // Null or empty lists are ignored and the current list stays. An accepted list is changed
        // in place, so the caller's own list gains the two default entries.
        if (toolList != null && toolList.size() != 0) {
            this.toolList = toolList;
            appendDefaultTools(toolList);
        }
    }

    /**
     * An empty list becomes [isEmpty placeholder, gl, jt]; a list [a, b] becomes [a, gl, jt, b].
     * addAll(1, ...) needs at least one element, which is why the empty case adds the placeholder
     * first.
     */
    private void appendDefaultTools(List<AppInfo> toolList) {
        if (toolList != null) {
            if (toolList.size() == 0) {
                AppInfo app = new AppInfo();
                app.setAppID("isEmpty");
                toolList.add(app);
                toolList.addAll(1, defaultTools);
            } else {
                toolList.addAll(1, defaultTools);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FloatingWindowDedicatedToolFragment fragment = new FloatingWindowDedicatedToolFragment();

        fragment.setOnToolClickListener(owner.appToolClickListener);

        // Example with pageSize 4 and six entries: page 1 spans indices 4 to 8, clipped to
        // subList(4, 6).
        int startIndex = position * pageSize;
        int endIndex = startIndex + pageSize;
        if (toolList == null) {
            toolList = new ArrayList<>();
            appendDefaultTools(toolList);
        }
        if (toolList != null && toolList.size() > 0) {
            if (startIndex < toolList.size()) {
                fragment.setToolList(toolList.subList(startIndex, endIndex > toolList.size() ? toolList.size() : endIndex));
            }
        }
        fragment.setPageSize(pageSize);
        View v = fragment.createView(owner.context, LayoutInflater.from(owner.getContext()), container, null);
        container.addView(v);
        return v;
    }
}
