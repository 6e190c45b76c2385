package com.qualatec.cloudcampus.ui;

import android.support.v4.view.ViewPager;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.module.push.CountBean;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only position 1 reacts. It posts a feed refresh and switch when either feed marker
        // reports new messages. For teachers, position 1 is the lesson tab, so it posts nothing.
        switch (position) {
            case 1:
                if (!AccountManager.getInstance().isTeacher() && (CountBean.isNewMsg("feed.newFeed")
                        || CountBean.isNewMsg("feed.newMyFeed"))) {
                    activity.postFeedEvent(true);
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
