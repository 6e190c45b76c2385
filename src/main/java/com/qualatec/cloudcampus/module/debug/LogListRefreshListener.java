/*
 * Pull-to-refresh reloads whichever source the current title selects. Load-more does nothing, and
 * initData turns it off.
 */
package com.qualatec.cloudcampus.module.debug;

import com.qualatec.cloudcampus.view.listview.XListView;

class LogListRefreshListener implements XListView.RefreshListener {
    final RecentLogActivity activity;

    LogListRefreshListener(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadListForCurrentTitle();
    }

    @Override
    public void onLoadMore() {

    }
}
