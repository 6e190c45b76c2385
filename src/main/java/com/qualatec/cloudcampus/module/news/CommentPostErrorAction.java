/*
 * Failure handler for posting a comment. It logs the error message under the comment screen's tag
 * and shows a fixed failure toast; the comment screen's state is not touched.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class CommentPostErrorAction implements Action1<Throwable> {
    private final NewsCommentListActivity activity;

    CommentPostErrorAction(NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        AppLogger.debug(NewsCommentListActivity.TAG, "comment news faile ~ && msg is ~" + t.getMessage());
        ToastUtil.show((CharSequence) "发表失败");
    }
}
