package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.view.indicator.TabPageIndicator;

class TabReselectListener implements TabPageIndicator.OnTabReselectedListener {

    final MainActivity activity;

    TabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(int position) {
        // Each position posts a refresh event for its tab, in the four-tab order. A teacher has no
        // class feed tab, so the teacher's positions from 1 on are moved past it.
        if (AccountManager.getInstance().isTeacher() && position > 0) {
            position++;
        }
        switch (position) {
            case 0:
                activity.postMainEvent(true);
                break;
            case 1:
                activity.postFeedEvent(true);
                break;
            case 2:
                activity.postLessonEvent();
                break;
            case 3:
                activity.postProfileEvent();
                break;
        }
    }
}
