/*
 * Mirrors pager swipes into the host activity: each newly selected index is stored as currentPage
 * and pushed to the tab indicator, while scroll events are ignored.
 */
package com.qualatec.cloudcampus.ui.address;

import android.support.v4.view.ViewPager;

class AddressPageChangeListener implements ViewPager.OnPageChangeListener {
    final AddressHomeActivity activity;

    AddressPageChangeListener(AddressHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.currentPage = arg0;
        activity.mIndicator.setCurrentTab(activity.currentPage);
    }
}
