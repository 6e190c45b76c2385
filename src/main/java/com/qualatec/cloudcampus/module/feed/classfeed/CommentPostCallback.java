/*
 * Handles the server reply to posting a comment. On success it notifies the owning presenter and
 * gives the input view the new comment id. On error it logs the message and code and tells the
 * view it failed.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.PostCommentRsp;

//评论接口
class CommentPostCallback implements RequestManager.ResultCallback<PostCommentRsp> {
    final FeedActionPresenter owner;
    final ClassFeedAdapter.OnCommentInputListener view;

    CommentPostCallback(FeedActionPresenter owner, ClassFeedAdapter.OnCommentInputListener view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onSuccess(PostCommentRsp rsp) {
        // If StringUtils reports the response as empty, nothing is called, so the view gets
        // neither success nor failure.
        if (!StringUtils.isEmpty(rsp)) {
            AppLogger.debug(FeedActionPresenter.TAG, "commentId" + rsp.commentId);
            // 1000 is passed as the offset, and the owner is told before the view. The base
            // presenter's onActionDelay is empty, so any effect comes from a subclass.
            owner.onActionDelay(1000);
            view.onSuccess(Long.valueOf(rsp.commentId));
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(FeedActionPresenter.TAG, errorMessage);
        AppLogger.debug(FeedActionPresenter.TAG, "code ==== " + errorCode);
        view.onFailure();
    }
}
