/*
 * Rx error callback for a posted reply: it casts the received object to Throwable and logs its
 * message under the presenter's tag, with no other handling.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class ReplyErrorAction implements Action1 {
    final FeedActionPresenter presenter;

    ReplyErrorAction(FeedActionPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void call(Object throwable) {
        Throwable t = (Throwable) throwable;
        onReplyFailed(t);
    }
    public void onReplyFailed(Throwable throwable) {
        AppLogger.debug(FeedActionPresenter.TAG, throwable.getMessage());
    }
}
