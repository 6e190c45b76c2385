/*
 * Keeps the activity's pageIndex in step with the selected tab and reloads feeds after every tab
 * change.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.module.feed.activities.view.AmusementTabView;

class AmusementTabListener implements AmusementTabView.TabChangedListener {
    final AmusementDetailActivity activity;

    AmusementTabListener(AmusementDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabChanged(int position) {
        // Only positions 0 and 1 set pageIndex; any other position leaves it unchanged, yet the
        // feeds still reload.
        switch (position) {
            case 0:
                activity.pageIndex = 0;
                break;
            case 1:
                activity.pageIndex = 1;
                break;
        }
        activity.loadFeeds(true, true);

    }
}
