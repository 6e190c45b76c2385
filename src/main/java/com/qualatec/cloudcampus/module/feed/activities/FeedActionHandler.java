/*
 * Declares the operations a feed item view can trigger: like and collect toggles, feed deletion
 * behind confirmation, resending a failed local feed, deleting comments and sending replies, each
 * taking the view to update.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.widget.TextView;

import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

/**
 * 处理feed的各项操作
 * i.e. 删除/点赞/发消息/删除消息
 */
public interface FeedActionHandler {
    /**
     * 切换点赞 / 取消点赞
     */
    void toggleLike(TextView likeView, AmusementFeedView amusementFeedView);
    /**
     * 切换收藏
     */
    void toggleCollect(TextView collectView, AmusementFeedView amusementFeedView);

    /**
     * Asks for confirmation before deleting the feed held by the given view.
     */
    void confirmDeleteFeed(AmusementFeedView amusementFeedView);

    /**
     * feed发送失败后重新发送
     */
    void resendFakeFeed(FeedBean feedData);

    void deleteComment(Comment comment, AmusementFeedView holder, RichTextView view);

    /**
     * 发送回复
     */
    public void sendReply(String message, Object[] args, TextView tv, AmusementFeedView amusementFeedView, Comment comment);

}
