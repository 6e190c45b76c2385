/*
 * Completes a new top-level comment on a feed once the server accepts it. It drops the feed's
 * draft and builds a Comment from the returned id and the sent text. It appends both the model and
 * a new comment view, and updates the count shown on the parent's text view. It then makes the
 * chat, reply and comment areas visible, wires the click handlers and persists the FeedBean.
 * Failure does nothing, so the draft is kept.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnCommentInputListener;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;

import java.util.ArrayList;

/**
 * @ClassName: CommentSentCallback
 * @Description: 评论发送完回调
 */
class CommentSentCallback implements OnCommentInputListener {

    final CommentSendCallback  parent;//父类的回调方法
    final String               requestName;

    CommentSentCallback(CommentSendCallback parent, String requestName) {
        this.parent = parent;
        this.requestName = requestName;
    }

    @Override
    public void onSuccess(Object... data) {
        //删除草稿
        if (parent.adapter.replyDrafts.containsKey(parent.holder.feedBean.feedId)) {
            parent.adapter.replyDrafts.remove(parent.holder.feedBean.feedId);
        }

        Feed feed = parent.holder.feedBean.feed;
        // The list is created when empty so the add below works; an existing empty list is
        // replaced by a new one with the same outcome.
        if (StringUtils.isEmpty(feed.commentList)) {
            feed.commentList = new ArrayList<Comment>();
        }
        // data[0] must be a Long holding the new comment's id.
        Comment comment = parent.adapter.buildComment((Long) data[0], requestName, feed.feedId);
        // The view is built from the comment's own content and user, with no replied-to user.
        RichTextView textView = parent.adapter.buildCommentView(comment.content.getText(), comment.user, null);
        parent.holder.commentContainer.addView(textView);
        feed.commentList.add(comment);
        parent.adapter.setCommentCount(parent.textView, feed.commentList);

        // All three areas are forced visible, since a feed with no likes or comments may have had
        // them hidden.
        parent.holder.chatLayout.setVisibility(View.VISIBLE);
        parent.holder.replyLayout.setVisibility(View.VISIBLE);
        parent.holder.commentContainer.setVisibility(View.VISIBLE);
        textView.setTag(comment);
        parent.adapter.bindLongClick(textView, parent.holder);//bind long click listener
        parent.adapter.setItemClick(textView, parent.holder);    //set click listener
        // Reassigns the same object that was read from this holder above.
        parent.holder.feedBean.feed = feed;
        parent.adapter.saveToDatabase(FeedBean.class, parent.holder.feedBean);
    }

    @Override
    public void onFailure() {
    }
}
