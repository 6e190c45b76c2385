/*
 * Completes a reply to an existing comment once the server accepts it. It clears the draft stored
 * under the replied comment's id and builds a Comment from the returned id and the sent text. It
 * marks that Comment as a reply to the parent's user, appends it to the feed's comment list and
 * views, wires its click handlers, and persists the FeedBean. Failure does nothing, so the draft
 * is kept.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnCommentInputListener;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

/**
 * @ClassName: CommentAddedCallback
 * @Description: 评论回调
 */
class CommentAddedCallback implements OnCommentInputListener {

    final CommentReplyCallback parent;  //父类的回调方法
    final String               requestName;

    CommentAddedCallback(CommentReplyCallback parent, String requestName) {
        this.parent = parent;
        this.requestName = requestName;
    }

    @Override
    public void onSuccess(Object... data) {
        //删除草稿
        if (parent.adapter.replyDrafts.containsKey(parent.comment.commentId)) {
            parent.adapter.replyDrafts.remove(parent.comment.commentId);
        }
        FeedBean feedBean = parent.holder.feedBean;
        // data[0] must be a Long holding the new comment's id; any other type throws
        // ClassCastException.
        Comment comment = parent.adapter.buildComment((Long) data[0], requestName, feedBean.feed.feedId);
        comment.reply = parent.userInfo;

        feedBean.feed.commentList.add(comment);

        RichTextView textView = parent.adapter.buildCommentView(requestName, parent.adapter.currentUser, parent.userInfo);

        int size = feedBean.feed.commentList.size();
        // The size is read after the add, so it already counts the new reply.
        parent.holder.replyView.setText(size == 0 ? "" : String.valueOf(size));

        parent.holder.commentContainer.addView(textView);
        // The tag carries the Comment model, so the click handler can tell whether the current
        // user wrote it.
        textView.setTag(comment);
        parent.adapter.bindLongClick(textView, parent.holder);//绑定长按事件
        parent.adapter.setItemClick(textView, parent.holder);    //绑定点击事件
        parent.adapter.saveToDatabase(FeedBean.class, feedBean);
    }

    @Override
    public void onFailure() {
    }
}
