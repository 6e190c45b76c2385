/*
 * Handles a pick from the popup menu: the title always changes to the picked name.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import com.qualatec.cloudcampus.util.PopupHelper;

class AmusementTabSelectListener implements PopupHelper.OnMenuItemClickListener {
    final AmusementDetailActivity activity;

    AmusementTabSelectListener(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(View itemView, int position) {
        activity.setTitleText(activity.classNames.get(position));
        // Re-picking the current position only resets the title. A new position switches
        // amusementClassId, reloads the amusement and the first feed page, and scrolls to the top.
        // classNames and classIds must be parallel lists indexed by position.
        if (activity.selectedIndex != position) {
            activity.selectedIndex = position;
            activity.amusementClassId = activity.classIds.get(position);
            activity.loadData();
            activity.loadFeeds(true, true);
            activity.mListView.setSelection(0);
        }
    }
}
