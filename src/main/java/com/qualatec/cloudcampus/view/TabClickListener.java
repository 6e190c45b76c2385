package com.qualatec.cloudcampus.view;

import android.view.View;

/**
 * Moves a {@link PagerTab}'s pager to the tapped tab.
 */
class TabClickListener implements View.OnClickListener {
    final PagerTab pagerTab;
    final int position;

    TabClickListener(PagerTab pagerTab, int position) {
        this.pagerTab = pagerTab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        pagerTab.setCurrentTab(position);
    }
}
