/*
 * Completes a deletion made from the single-feed detail screen. On success it logs, posts a
 * FakeFeedCheckEvent carrying the adapter's feed id on the default EventBus, and closes the detail
 * page through the activity. A failure is only logged.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.FakeFeedCheckEvent;

import de.greenrobot.event.EventBus;

final class SingleFeedDeleteCallback implements ClassFeedAdapter.OnCommentInputListener {

    final FeedDetailAdapter adapter;

    SingleFeedDeleteCallback(FeedDetailAdapter adapter) {
        this.adapter = adapter;
        Class localClass = Hack.class;
    }

    @Override
    public void onSuccess(Object... obj) {
        AppLogger.debug(FeedDetailAdapter.TAG, "ic_delete feed success");
        // The event is posted before the page is finished.
        EventBus.getDefault().post(new FakeFeedCheckEvent(adapter.feedId));
        adapter.callback.activity.finishPage();
    }

    @Override
    public void onFailure() {
        AppLogger.debug(FeedDetailAdapter.TAG, "ic_delete single feed error");
    }
}
