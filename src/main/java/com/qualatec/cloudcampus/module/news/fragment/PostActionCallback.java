/*
 * Success handler for a comment action request. It keeps the status and comment given to
 * performAction and, once the server replies, lets NewsCommentFragment.onActionDone apply the
 * change locally.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;

import rx.functions.Action1;

class PostActionCallback implements Action1<PostNewsActionRsp> {

    final NewsCommentFragment fragment;
    /**
     * Action code: 1 is delete, 2 is like and 3 is unlike.
     */
    final short               status;
    final NewsCommentDetail   detail;

    PostActionCallback(NewsCommentFragment fragment, short status, NewsCommentDetail detail) {
        this.fragment = fragment;
        this.status = status;
        this.detail = detail;
    }

    @Override
    public void call(PostNewsActionRsp rsp) {
        onActionResult(rsp);
    }

    /**
     * The response body is not read; any reply that reaches here counts as success.
     */
    public void onActionResult(PostNewsActionRsp ret) {
        fragment.onActionDone(status, detail);
    }
}
