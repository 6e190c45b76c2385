/*
 * Keeps the comment screen's tab strip in step with its pager. Each page selection reports which
 * tab was chosen, then moves the tab indicator to the same position.
 */
package com.qualatec.cloudcampus.module.news;

import android.support.v4.view.ViewPager;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class NewsCommentTabListener implements ViewPager.OnPageChangeListener {
    private final NewsCommentListActivity activity;

    NewsCommentTabListener(final NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are reported, but any other position still updates the tab.
        if (position == 0) {
            ReportEvent.NEWS_ALL_COMMENT_PAGE_NEWBTN_CLICKED.sendEvent();
        } else if (1 == position) {
            ReportEvent.NEWS_ALL_COMMENT_PAGE_HOTBTN_CLICKED.sendEvent();
        }
        activity.mPageTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
