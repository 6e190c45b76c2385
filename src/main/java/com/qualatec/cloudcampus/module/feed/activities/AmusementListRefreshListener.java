/*
 * Connects the list's pull-to-refresh and load-more gestures to the detail activity.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.view.listview.XListView;

class AmusementListRefreshListener implements XListView.RefreshListener {

    final AmusementDetailActivity activity;

    AmusementListRefreshListener(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData();
        activity.loadFeeds(true, false);
    }

    @Override
    public void onLoadMore() {
        // 避免重复请求下一页
        if (!activity.loadingMore) {
            activity.loadingMore = true;
            activity.loadFeeds(false, false);
        }
    }
}
