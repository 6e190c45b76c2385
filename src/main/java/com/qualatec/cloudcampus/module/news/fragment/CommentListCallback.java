/*
 * Consumes a successful comment-list response. It stores the paging context for the next request,
 * ends the refresh and load-more indicators and closes the loading dialog. It then merges the
 * comments and enables or disables load-more from the server's hasMore flag.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListRsp;

import rx.functions.Action1;

class CommentListCallback implements Action1<GetNewsCommentListRsp> {

    final NewsCommentFragment fragment;

    CommentListCallback(NewsCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(GetNewsCommentListRsp rsp) {
        onCommentsResult(rsp);
    }

    public void onCommentsResult(GetNewsCommentListRsp ret) {
        AppLogger.debug(NewsCommentFragment.TAG, "get data from net success");
        // The context is saved before onCommentsLoaded runs, so a following load-more call sends
        // it back and gets the next page.
        fragment.pageContext = ret.context;
        fragment.stopRefreshing();
        fragment.loadingDialog.dismiss();
        fragment.onCommentsLoaded(ret);
        // This runs after onCommentsLoaded, so the server's hasMore overrides the row-count rule
        // applied inside it.
        fragment.setLoadEnabled(ret.hasMore);
    }
}
