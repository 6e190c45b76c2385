/*
 * Error handler for posting a news comment: it logs the failure message under the detail screen's
 * tag and shows a failure toast, leaving the comment count unchanged.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

/**
 *  发表评论失败的响应结果回调。
 */
class NewsCommentErrorAction implements Action1 {
    final NewsDetailsActivity activity;

    NewsCommentErrorAction(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Cast to Throwable, so use this only as the error action of a subscription.
        handleCommentError((Throwable) o);
    }

    public void handleCommentError(Throwable throwable) {
        AppLogger.debug(NewsDetailsActivity.TAG, "comment news faile ~ && msg is ~"+throwable.getMessage());
        ToastUtil.showToast((CharSequence) "发表失败");
    }
}
