/*
 * Specialises the class feed adapter for the single-feed detail screen. It keeps the response
 * callback that created it, to reach the activity, and the shown feed's id. Feed operations go
 * through SingleFeedDeleteCallback, so a delete closes the page instead of removing a row.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

import java.util.List;

final class FeedDetailAdapter extends ClassFeedAdapter {

    final FeedDetailCallback callback;
    final long feedId;

    FeedDetailAdapter(FeedDetailCallback callback, Context context, int resource, List list, FeedActionHandler actionListener, long feedId) {
        super(context, resource, list, actionListener);
        this.callback = callback;
        this.feedId = feedId;
        Class localClass = Hack.class;
    }

    @Override
    protected void showFeedOperations(ViewHolder holder) {
        SingleFeedDeleteCallback callback = new SingleFeedDeleteCallback(this);
        // callback.adapter is this adapter, so the chain resolves to this.callback.activity. The
        // local callback shadows the field of the same name. The detail list holds one bean, so
        // index 0 is the feed on screen.
        actionListener.bindFeed(callback, (FeedBean) callback.adapter.callback.activity.feedList.get(0));
    }

}
