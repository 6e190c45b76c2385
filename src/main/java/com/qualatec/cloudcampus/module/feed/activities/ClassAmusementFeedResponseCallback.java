/*
 * Handles the result of a feed-list request for a class amusement page and hands it to a paging
 * callback. On success it stores the returned paging context on the activity and in persistent
 * storage under a key built from the amusement id. It then converts the server feeds, lets
 * FeedPostManager replace each with its restored local copy, and puts the activity's locally
 * queried fake feeds in front. On failure it notifies the pager and shows a refresh-error toast.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.feed.FeedPostManager;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;

import java.util.ArrayList;
import java.util.List;

class ClassAmusementFeedResponseCallback implements RequestManager.ResultCallback<GetFeedListRsp> {

    final ClassAmusementDetailActivity activity;
    final PagingController.PageCallback callback;

    ClassAmusementFeedResponseCallback(ClassAmusementDetailActivity activity, PagingController.PageCallback callback){
    this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(GetFeedListRsp rsp) {
        AppLogger.debug(ClassAmusementDetailActivity.TAG, "onResponse "+rsp);
        activity.pageContext = rsp.getContext();
        // 保存分页context数据
        CommonPageContextBean.savePageContext("amusementFeed" + activity.amusementId, activity.pageContext);
        List<FeedBean> feedBeans=FeedBean.fromFeeds(rsp.getFeedList());
        List<FeedBean> combinedFeeds = new ArrayList<>();
        for (FeedBean feedBean : feedBeans) {
            FeedBean f = FeedPostManager.getInstance().restoreFakeFeed(feedBean);
            combinedFeeds.add(f);
        }
        // Inserting at index 0 puts the locally stored fake feeds ahead of the whole server page
        // while keeping their own order.
        combinedFeeds.addAll(0, AmusementFeedBean.toFeeds(activity.queryFakeFeeds()));
        callback.onSuccess(combinedFeeds,rsp.hasMore);
        // Runs after the pager has received the combined list.
        activity.updateEmptyState();
    }

    @Override
    public void onError(String msg, int code) {
        AppLogger.debug(ClassAmusementDetailActivity.TAG, "onErrorResponse:" + code);
        callback.onFailure();
        ToastUtil.show(R.string.feed_refresh_error);
    }
}
