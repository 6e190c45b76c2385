/*
 * Keeps the emoji page indicator on the publish screen in step with the emoji pager by moving it
 * to each newly selected page. Scroll progress and scroll-state changes are ignored.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FeedPublishActivity activity;

    PageChangeListener(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.emojiIndicator.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
