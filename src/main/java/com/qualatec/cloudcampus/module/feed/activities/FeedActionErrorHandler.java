/*
 * Rx error action for one feed operation. It logs which kind of operation failed and, for like,
 * unlike, collect or uncollect, makes the matching view clickable again. Failures to delete a
 * comment or a feed are only logged.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.cloudcampus.FeedOperation;

import rx.functions.Action1;

class FeedActionErrorHandler implements Action1 {
	final FeedActionPresenter presenter;
	final FeedOperation actionType;
	final TextView likeView;
	final TextView collectView;
	FeedActionErrorHandler(FeedActionPresenter presenter, FeedOperation actionType, TextView likeView,
			TextView collectView) {
		super();
		this.presenter = presenter;
		this.actionType = actionType;
		this.likeView = likeView;
		this.collectView = collectView;
	}

	@Override
	public void call(Object o) {
		// Action1 is used raw, so the error arrives as Object and is cast. A value that is not a
		// Throwable would throw ClassCastException.
		handleActionError((Throwable) o);
	}
	
	public void handleActionError(Throwable e) {
		// Any operation type not listed here passes through with no log and no view change.
		switch (actionType) {
		case DeleteComment: {
			AppLogger.debug(FeedActionPresenter.TAG, "ic_delete comment failed");
			break;
		}
		case Like:
		case Unlike:
			AppLogger.debug(FeedActionPresenter.TAG, "like or unlike failed");
			likeView.setClickable(true);
			break;
		case Collect:
		case UnCollect:
			AppLogger.debug(FeedActionPresenter.TAG, "collect or uncollect failed");
			collectView.setClickable(true);
			break;
		case DeleteFeed:
			AppLogger.debug(FeedActionPresenter.TAG, "ic_delete feed failed");
			break;
		}
	}
}
