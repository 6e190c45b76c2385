/*
 * Failure handler for a comment action request. It passes the original status to
 * showDeleteFailure, so only failed deletes show a message.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import rx.functions.Action1;

class PostActionErrorCallback implements Action1<Throwable> {

    final NewsCommentFragment fragment;
    final short status;

    PostActionErrorCallback(NewsCommentFragment fragment, short status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void call(Throwable throwable) {
        onActionError(throwable);
    }

    public void onActionError(Throwable e) {
        fragment.showDeleteFailure(status);
    }
}
