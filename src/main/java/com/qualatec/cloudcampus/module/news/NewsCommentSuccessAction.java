/*
 * Success handler for posting a news comment: it raises the cached comment count on the detail
 * screen's news, posts a NewsEvent carrying both the news and the new comment so other views can
 * update, toasts success and finally calls the activity's openGallery.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.PostWriteCommentRsp;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

/**
 * 发表一条新闻评论的响应结果回调。
 */
class NewsCommentSuccessAction implements Action1 {
    final NewsDetailsActivity activity;

    NewsCommentSuccessAction(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleCommentSuccess((PostWriteCommentRsp) o);
    }

    public void handleCommentSuccess(PostWriteCommentRsp postWriteCommentRsp) {
        NewsCommentDetail newsCommentDetail = postWriteCommentRsp.commentDetail;
        AppLogger.debug(NewsDetailsActivity.TAG, "comment news success ~ ");
        //评论数+1
        if (activity.news != null) {
            // Pre-increment updates the field and passes the new value to the setter, so a count
            // of 5 becomes 6 in both places.
            activity.news.setCommentCount(++activity.news.commentCount);
        }
        //更新UI
        EventBus.getDefault().post(new NewsEvent(activity.news, newsCommentDetail));
        ToastUtil.showToast((CharSequence) "发表成功");
        activity.openGallery();
    }
}
