/*
 * Builds the floating tool panel for the current app: a title, close and settings buttons, an
 * optional advert, and two paged grids of tools, each with a dot indicator. The two-argument
 * constructor inflates the layout and creates both pager adapters with four tools per page. The
 * setters then feed tool lists and listeners into them. Both adapters read this view's context and
 * its click listener fields each time they build a page, so listeners should be set before pages
 * are created.
 */
package com.zalrezo.simplegamebox.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.adapter.FloatingWindowAD;
import com.zalrezo.simplegamebox.db.FloatWindowADDao;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class FloatWindowAppToolsView extends LinearLayout {
    ImageView closeButton, setButton;
    Context context;
    private ToolPagerAdapter customizedToolAdapter;
    /**
     * Static, so the size from the most recently built panel is readable by other classes; it
     * comes from the layout's declared params, not a measured size.
     */
    public static int viewWidth, viewHeight;
    private DedicatedToolPagerAdapter dedicatedToolAdapter;
    private FloatingWindowAD advertAdapter;
    /**
     * Set only by setFloatWindowAD; the constructor's advert lookup uses a local of the same name
     * and leaves this field alone.
     */
    SupportedGame supportedGame;
    /**
     * Handed to each dedicated-tool page; the customized pages use customeAppToolClickListener
     * instead.
     */
    OnClickListener appToolClickListener;
    OnClickListener customeAppToolClickListener;

    public FloatingWindowAD getAdvertAdapter() {
        return advertAdapter;
    }

    /**
     * Inflates nothing, so the button and adapter fields stay null; the setters below need the
     * two-argument constructor.
     */
    public FloatWindowAppToolsView(Context context) {
        super(context);
    }

    public void setOnCloseListner(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnSetListener(View.OnClickListener listener) {
        setButton.setOnClickListener(listener);
    }

    public void setDedicatedToolList(List<AppInfo> list) {
        dedicatedToolAdapter.setToolList(list);
    }

    public void setCustomizedAppInfoList(List<AppInfo> list) {
        customizedToolAdapter.setToolList(list);
    }

    public void setFloatWindowAD(SupportedGame g) {
        supportedGame = g;
        advertAdapter.setGame(g);
    }

    public void setOnAppToolClickListener(OnClickListener listener) {
        appToolClickListener = listener;
    }

    public void setCustomeAppToolClickListener(OnClickListener customeAppToolClickListener) {
        this.customeAppToolClickListener = customeAppToolClickListener;
    }

    public FloatWindowAppToolsView(Context context, AppInfo currentApp) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_float_app_tool_view, this);
        View view = findViewById(R.id.layout_app_tool);
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;

        closeButton = (ImageView) findViewById(R.id.iv_close);
        setButton = (ImageView) findViewById(R.id.iv_set);
        TextView appTitle = (TextView) findViewById(R.id.tv_app_title);

        ViewPager dedicatedToolViewPager = (ViewPager) findViewById(R.id.vp_dedicated_tool);
        ViewPager customizedToolViewPager = (ViewPager) findViewById(R.id.vp_customized_tool);

        LinearLayout advetLinearLayout = (LinearLayout) findViewById(R.id.layout_advert);

        CirclePageIndicator customizedAppToolIndicator;
        CirclePageIndicator dedicatedAppToolIndicator;
        advertAdapter = new FloatingWindowAD(context);
        dedicatedToolAdapter = new DedicatedToolPagerAdapter(this);
        customizedToolAdapter = new ToolPagerAdapter(this);
        dedicatedToolAdapter.setPageSize(4);
        customizedToolAdapter.setPageSize(4);

        // Only a game returned by this lookup adds the advert row; a null result leaves the advert
        // container empty.
        SupportedGame supportedGame = FloatWindowADDao.getInstance().getFirstNotInstalledAppInfoAd(context);
        if (supportedGame != null) {
            advertAdapter.setGame(supportedGame);
            advetLinearLayout.addView(advertAdapter.createView(supportedGame));
        }
        dedicatedToolViewPager.setAdapter(dedicatedToolAdapter);
        customizedToolViewPager.setAdapter(customizedToolAdapter);

        dedicatedAppToolIndicator = (CirclePageIndicator) findViewById(R.id.dt_dedicated_tool);
        customizedAppToolIndicator = (CirclePageIndicator) findViewById(R.id.dt_customized_tool);

        dedicatedAppToolIndicator.setViewPager(dedicatedToolViewPager);
        customizedAppToolIndicator.setViewPager(customizedToolViewPager);
        // currentApp must be non-null, since its name fills the title.
        appTitle.setText(currentApp.getAppName());
    }

}
