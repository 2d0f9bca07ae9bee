/*
 * Checks two banner views built from three image URLs that point at no files. For MarqueeView it
 * checks the pages, the indicator dots and click reporting; for MarqueeLoopView it checks wrapping
 * past the last page and keeping its pages. The tests read the fields indicatorContainer and
 * bannerViews directly, and the clicks list collects every position the recorder's listener
 * reports.
 */
package com.zalrezo.mobile.view;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.zalrezo.mobile.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarqueeViewTest {

    private static final List<String> URLS = Arrays.asList("file:///none/1.png", "file:///none/2.png", "file:///none/3.png");
    /**
     * Filled by the listener from recorder(); JUnit makes a new test instance for each test, so
     * this list starts empty in each one.
     */
    private final List<Integer> clicks = new ArrayList<Integer>();

    private OnBannerItemClickListener recorder() {
        return new OnBannerItemClickListener() {
            public void onItemClick(int position) { clicks.add(position); }
        };
    }

    @Test
    public void bannerPagesWithOneDotEachAndReportsTheClickedPage() {
        MarqueeView banner = new MarqueeView(RuntimeEnvironment.getApplication());
        banner.setOnBannerItemClickListener(recorder());
        // The second list holds one null per URL, so both lists have the same length.
        banner.setBannerData(URLS, Arrays.asList(null, null, null));
        ViewPager pager = (ViewPager) banner.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, banner.indicatorContainer.getChildCount());

        banner.setCurrentItem(2);
        // After moving to page 2, clicking that page's view must report position 2 and nothing
        // else.
        banner.bannerViews[2].performClick();
        assertEquals(Arrays.asList(2), clicks);
    }

    @Test
    public void bannerDataSetAgainKeepsOneDotPerPage() {
        MarqueeView banner = new MarqueeView(RuntimeEnvironment.getApplication());
        banner.setBannerData(URLS, Arrays.asList(null, null, null));
        banner.setBannerData(URLS.subList(0, 2), Arrays.asList(null, null));
        // Three dots come from the first call and two from the second; a count of 2 rather than 5
        // shows the old dots were removed.
        assertEquals(2, banner.indicatorContainer.getChildCount());
    }

    @Test
    public void loopingBannerWrapsPastTheLastPage() {
        MarqueeLoopView banner = new MarqueeLoopView(RuntimeEnvironment.getApplication());
        banner.setOnBannerItemClickListener(recorder());
        banner.setBannerUrlList(URLS);
        ViewPager pager = (ViewPager) banner.findViewById(R.id.viewPager);
        assertEquals(3, banner.indicatorContainer.getChildCount());

        // Moving four pages on from the current one runs past the last of the three pages;
        // clicking view 1 afterwards must still report 1.
        pager.setCurrentItem(pager.getCurrentItem() + 4);
        banner.bannerViews[1].performClick();
        assertEquals(Arrays.asList(1), clicks);
    }

    @Test
    public void loopingBannerGivenAnEmptyListKeepsItsPages() {
        MarqueeLoopView banner = new MarqueeLoopView(RuntimeEnvironment.getApplication());
        banner.setOnBannerItemClickListener(recorder());
        banner.setBannerUrlList(URLS);
        // An empty list passed on a second call must leave the three earlier pages in place, as
        // the click below shows.
        banner.setBannerUrlList(new ArrayList<String>());
        ViewPager pager = (ViewPager) banner.findViewById(R.id.viewPager);

        pager.setCurrentItem(pager.getCurrentItem() + 1);
        banner.bannerViews[1].performClick();
        assertEquals(Arrays.asList(1), clicks);
    }
}
