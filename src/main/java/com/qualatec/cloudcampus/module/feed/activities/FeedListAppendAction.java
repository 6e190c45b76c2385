/*
 * Rx callback that hands each received feed list to the activity's showFeeds along with the append
 * flag fixed at construction, so every list this instance receives gets the same choice.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

import java.util.List;

import rx.functions.Action1;

class FeedListAppendAction implements Action1<List<FeedBean>> {

    final AmusementDetailActivity activity;
    final boolean append;

    FeedListAppendAction(AmusementDetailActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void call(List<FeedBean> feedBeens) {
        appendFeeds(feedBeens);
    }

    public void appendFeeds(List<FeedBean> feeds) {
        activity.showFeeds(feeds, append);
    }
}
