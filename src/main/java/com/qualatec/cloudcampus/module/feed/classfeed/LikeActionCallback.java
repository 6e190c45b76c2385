/*
 * Carries the result of one feed action request back to the view that started it. It then tells
 * the owning presenter, building the onActionDelay argument from the stored operation.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;

/**
 * Reports a feed action to the view. On success the view gets the response. On error it gets
 * onFailure.
 */
class LikeActionCallback implements RequestManager.ResultCallback<PostFeedActionRsp> {
    final FeedActionPresenter owner;
    final ClassFeedAdapter.OnCommentInputListener view;
    final FeedOperation actionType;

    LikeActionCallback(FeedActionPresenter owner, ClassFeedAdapter.OnCommentInputListener view, FeedOperation actionType) {
        super();
        this.owner = owner;
        this.view = view;
        this.actionType = actionType;
    }

    @Override
    public void onSuccess(PostFeedActionRsp rsp) {
        AppLogger.debug(FeedActionPresenter.TAG, "success");
        view.onSuccess(rsp);
        // The argument is the operation enum's numeric value, so each operation yields its own
        // number. On both success and error the view is told first and the owner second.
        owner.onActionDelay(actionType.getValue());
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(FeedActionPresenter.TAG, errorMessage);
        AppLogger.debug(FeedActionPresenter.TAG, "code ==== " + errorCode);
        view.onFailure();
        owner.onActionDelay(actionType.getValue());
    }
}
