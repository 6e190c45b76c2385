/*
 * Handles a failed comment-list request. It closes the loading dialog, recomputes load-more
 * availability from the rows already shown, stops both list indicators and shows or hides the
 * empty view.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class CommentListErrorCallback implements Action1<Throwable> {

    final NewsCommentFragment fragment;

    CommentListErrorCallback(NewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onCommentsError(throwable);
    }

    public void onCommentsError(Throwable e) {
        AppLogger.debug(NewsCommentFragment.TAG, "get data from net error");
        fragment.loadingDialog.dismiss();
        // pageContext is left untouched, so a later load-more asks for the same page again.
        fragment.updateLoadMore();
        fragment.stopRefreshing();
        fragment.updateEmptyView();
    }
}
