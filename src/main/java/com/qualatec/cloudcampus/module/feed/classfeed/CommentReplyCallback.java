/*
 * Receives the text and image ids entered in the input popup when replying to a comment, and posts
 * them through the adapter's action listener. It keeps the adapter, the replied comment, the view
 * holder and the replied user. Each send creates a CommentAddedCallback that uses these to update
 * the right feed item and clear the right draft.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * @ClassName: CommentReplyCallback
 * @Description: 回复评论的回调
 */
class CommentReplyCallback implements FeedInputPopup.SendListener {

    final Comment            comment;
    final ViewHolder         holder;
    final ClassFeedAdapter   adapter;
    final UserInfo           userInfo;

    CommentReplyCallback(ClassFeedAdapter adapter, Comment comment, ViewHolder holder, UserInfo userInfo) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
        this.userInfo = userInfo;
    }

    @Override
    public void onSend(String text, Object[] imageIds) {
        // The text is passed twice: once as the reply body, and once as the name that
        // CommentAddedCallback uses to build the local comment.
        adapter.actionListener.postReply(text, new CommentAddedCallback(this, text), imageIds);
    }
}
