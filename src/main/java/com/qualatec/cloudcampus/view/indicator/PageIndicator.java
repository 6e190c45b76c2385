package com.qualatec.cloudcampus.view.indicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current and follows its paging.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /** Follows pager, starting at its current page. */
    void setViewPager(ViewPager pager);

    /** Follows pager, starting at initialPosition. */
    void setViewPager(ViewPager pager, int initialPosition);

    /** Moves the pager, and so this indicator, to item. */
    void setCurrentItem(int item);

    /** Receives the pager's page changes after the indicator. */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
