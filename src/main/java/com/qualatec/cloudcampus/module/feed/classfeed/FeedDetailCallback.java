/*
 * Turns a single-feed server response into the detail screen's list. On success it wraps the
 * returned feed in a FeedBean with its id and creation time and replaces the activity's feedList
 * with a one-item list. It then installs a new FeedDetailAdapter on the activity's list view,
 * passing itself so the adapter can reach the activity, the activity's item callback as the action
 * handler, and the feed id for later delete events. Errors are only logged, and the list keeps
 * whatever it showed before.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetFeedRsp;

import java.util.ArrayList;

final class FeedDetailCallback implements RequestManager.ResultCallback<GetFeedRsp> {

    final FeedDetailActivity activity;

    FeedDetailCallback(FeedDetailActivity activity) {
        this.activity = activity;
        Class localClass = Hack.class;
    }

    @Override
    public void onSuccess(GetFeedRsp result) {
        // An empty response is ignored, leaving the current list and adapter in place.
        if (!StringUtils.isEmpty(result)) {
            AppLogger.debug(FeedDetailActivity.TAG, result.feed.toString());
            FeedBean bean = new FeedBean();
            bean.feed = result.feed;
            bean.feedId = result.feed.feedId;
            bean.time = result.feed.createTime;
            // A fresh list is created on each success, so a repeated response replaces the entry
            // instead of appending a second one.
            activity.feedList = new ArrayList<>();
            final long id = bean.feedId;
            activity.feedList.add(bean);
            // feedList has just received the bean, so this test passes and the adapter is always
            // installed here.
            if (!StringUtils.isEmpty(activity.feedList)) {
                activity.listview.setAdapter(new FeedDetailAdapter(
                        this,
                        activity,
                        R.layout.fragment_class_feed_item,
                        activity.feedList,
                        activity.itemCallback,
                        id
                ));
            }
        }
    }

    @Override
    public void onError(String errorDesc, int retCode) {
        AppLogger.debug(FeedDetailActivity.TAG, "onError  retCode" + retCode);
    }
}
