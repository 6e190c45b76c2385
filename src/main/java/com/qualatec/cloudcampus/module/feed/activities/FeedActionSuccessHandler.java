/*
 * Rx success action for one operation on an amusement feed view. Each listed operation first
 * updates the view locally: it removes the comment, or toggles like or collect state. It then
 * informs the presenter, and the handler always posts an AmusementFeedOperateEvent on the default
 * EventBus afterwards. Only DeleteFeed calls onFeedDeleted and posts an event that carries the
 * feed data. The other listed operations pass the updated feed data to onFakeFeedSent and post an
 * event without data.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

class FeedActionSuccessHandler implements Action1 {
	final FeedActionPresenter presenter;
	final FeedOperation actionType;
	final AmusementFeedView feedView;
	final RichTextView commentView;
	final TextView likeView;
	final TextView collectView;
	FeedActionSuccessHandler(FeedActionPresenter presenter, FeedOperation actionType, AmusementFeedView feedView, RichTextView commentView, TextView likeView, TextView collectView) {
		super();
		this.presenter = presenter;
		this.actionType = actionType;
		this.feedView = feedView;
		this.commentView = commentView;
		this.likeView = likeView;
		this.collectView = collectView;
	}

	@Override
	public void call(Object o) {
		// Because Action1 is raw, the response is cast here, and a value of another type throws
		// ClassCastException.
		handleActionResponse((PostFeedActionRsp) o);
	}
	
	public void handleActionResponse(PostFeedActionRsp rsp) {
		// This flag is set only by DeleteFeed and decides which form of the event is posted after
		// the switch.
		boolean refresh = false;
		switch (actionType) {
		case DeleteComment: {
			AppLogger.debug(FeedActionPresenter.TAG, "ic_delete comment success");
			feedView.deleteComment(commentView);
			presenter.onFakeFeedSent(feedView.getFeedData());
			break;
		}
		case Like:
		case Unlike:
			AppLogger.debug(FeedActionPresenter.TAG, "like or unlike success");
			feedView.toggleLike(likeView);
			// The feed data is read after toggleLike, so the presenter receives it once the view
			// has applied the change.
			presenter.onFakeFeedSent(feedView.getFeedData());
			break;
		case Collect:
		case UnCollect:
			AppLogger.debug(FeedActionPresenter.TAG, "collect or uncollect success");
			feedView.toggleCollect(collectView);
			presenter.onFakeFeedSent(feedView.getFeedData());
			break;
		case DeleteFeed:
			AppLogger.debug(FeedActionPresenter.TAG, "ic_delete feed success");
			presenter.onFeedDeleted(feedView.getFeedData());
			refresh = true;
			break;
		}
		if (refresh) {
			// The deleted feed's data is read from the view a second time here, after
			// onFeedDeleted has run.
			EventBus.getDefault().post(new AmusementFeedOperateEvent(feedView.getFeedData()));
		} else {
			EventBus.getDefault().post(new AmusementFeedOperateEvent());
		}
	}
}
