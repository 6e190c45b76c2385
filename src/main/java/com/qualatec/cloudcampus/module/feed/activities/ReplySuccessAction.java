/*
 * Rx success callback for a posted reply. It casts the result to PostCommentRsp, posts a new
 * FeedItemWrapper on the default EventBus, then asks the feed view to add the comment from the
 * sent text, the server's commentId and the comment being answered.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.PostCommentRsp;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

class ReplySuccessAction implements Action1 {
    final FeedActionPresenter presenter;
    final AmusementFeedView feedView;
    /**
     * The sent text, shown locally rather than read from the response.
     */
    final String text;
    final TextView textView;
    final Comment comment;

    ReplySuccessAction(FeedActionPresenter presenter, AmusementFeedView feedView, String text, TextView textView, Comment comment){
        this.presenter = presenter;
        this.feedView = feedView;
        this.text = text;
        this.textView = textView;
        this.comment = comment;
    }

    @Override
    public void call(Object object) {
        // A result of any other type throws ClassCastException here.
        PostCommentRsp rsp = (PostCommentRsp) object;
        onReplySuccess(rsp);
    }
    public void onReplySuccess(PostCommentRsp rsp) {
        AppLogger.debug(FeedActionPresenter.TAG, "commentId" + rsp.commentId);
        EventBus.getDefault().post(new FeedItemWrapper());
        // 添加评论数据
        feedView.addComment(text, textView, rsp.commentId, comment);
    }
}
