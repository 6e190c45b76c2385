package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.view.indicator.TabPageIndicator;

class TabReselectListener implements TabPageIndicator.OnTabReselectedListener {

    final MainActivity activity;

    TabReselectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(int position) {
        // Each position posts a refresh event for its tab. The mapping follows the four-tab order
        // regardless of role, and teachers never reach position 3.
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
