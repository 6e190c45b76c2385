/*
 * Applies the server's answer to a collect or uncollect request on the news detail screen: it
 * toasts the result, flips the news item's collected flag, broadcasts the news over EventBus so
 * lists can refresh, then asks the activity to go back.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

/**
 * 收藏或取消收藏一条新闻的结果响应回调。
 */
class NewsCollectAction implements Action1 {
    final NewsDetailsActivity activity;

    NewsCollectAction(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleCollectResponse((PostNewsActionRsp) o);
    }

    public void handleCollectResponse(PostNewsActionRsp postWriteCommentRsp) {
        if (activity.news != null) {
            // The toast is chosen from the state before the flip, so an item that was collected
            // has just been uncollected.
            if (activity.news.isCollected) {
                ToastUtil.showStatusToast("已取消");

            } else {
                ToastUtil.showStatusToast("已收藏");
            }
            activity.news.setIsCollected(!activity.news.isCollected);
        }
        //更新UI
        EventBus.getDefault().post(new NewsEvent(activity.news));
        // The event above is posted even when news is null, and then carries null.
        activity.goBackIfPossible();
    }
}
