/*
 * Observable source that refreshes the activity's fakeFeeds from the local query and signals once
 * if any exist. It completes in every case.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class FakeFeedFromDbSubscribe implements Observable.OnSubscribe<List<FeedBean>> {
    final AmusementDetailActivity activity;
    final boolean showFake;

    FakeFeedFromDbSubscribe(AmusementDetailActivity activity, boolean showFake) {
        this.activity = activity;
        this.showFake = showFake;
    }

    @Override
    public void call(Subscriber subscriber) {
        subscribeFakeFeeds(subscriber);
    }

    public void subscribeFakeFeeds(Subscriber<? super List<FeedBean>> subscriber) {
        // pageIndex 0 marks the first page. For later pages, or when showFake is false, nothing is
        // emitted and fakeFeeds keeps its previous value.
        if (showFake && (activity.pageIndex == 0)) {
            activity.fakeFeeds = AmusementFeedBean.toFeeds(activity.queryFakeFeeds());
            AppLogger.debug(AmusementDetailActivity.TAG, "get fake AmusementFeed from DB: " + activity.fakeFeeds);
            if (activity.fakeFeeds.size() > 0) {
                // The emitted value is null and serves only as a signal; the list itself is held
                // in activity.fakeFeeds.
                subscriber.onNext(null);
            }
        }
        subscriber.onCompleted();
    }
}
