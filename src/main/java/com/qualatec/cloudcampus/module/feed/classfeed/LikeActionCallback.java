package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;

/**
 * Reports a feed action to the view. On success the view gets the response. On error it gets
 * onSend with no arguments.
 */
class LikeActionCallback implements RequestManager.ResultCallback<PostFeedActionRsp> {
    final FeedActionPresenter owner;
    final FeedCallbacks.OnCommentInputListener view;
    final FeedOperation actionType;

    LikeActionCallback(FeedActionPresenter owner, FeedCallbacks.OnCommentInputListener view, FeedOperation actionType) {
        super();
        this.owner = owner;
        this.view = view;
        this.actionType = actionType;
    }

    @Override
    public void onSuccess(PostFeedActionRsp rsp) {
        AppLogger.debug(FeedActionPresenter.TAG, "success");
        view.onSend(rsp);
        // The operation's enum value is used as the onActionDelay offset, on both success and
        // error.
        owner.onActionDelay(actionType.getValue());
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(FeedActionPresenter.TAG, errorMessage);
        AppLogger.debug(FeedActionPresenter.TAG, "code ==== " + errorCode);
        view.onSend();
        owner.onActionDelay(actionType.getValue());
    }
}
