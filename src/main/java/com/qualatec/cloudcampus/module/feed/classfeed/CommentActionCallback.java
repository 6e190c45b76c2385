/*
 * Handles the two choices of a menu shown for one comment view. Cancel asks the adapter's action
 * listener to delete the comment, and a CommentDeleteCallback updates the UI on success. Confirm
 * copies the comment view's displayed text to the clipboard. CommentDeleteCallback reads this
 * object's fields back through its parent reference.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnFeedActionListener;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

/**
 * @ClassName: CommentActionCallback
 * @Description: item of feed清单回调
 */
class CommentActionCallback implements OnFeedActionListener {

    final Comment              comment;
    final ViewHolder           holder;
    final RichTextView         textView;
    final ClassFeedAdapter     adapter;

    CommentActionCallback(ClassFeedAdapter adapter, RichTextView view, ViewHolder holder, Comment comment) {
        this.adapter = adapter;
        this.textView = view;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onCancel() {
        this.adapter.actionListener.deleteComment(new CommentDeleteCallback(this), this.comment);
    }

    @Override
    public void onConfirm() {
        AppLogger.debug(ClassFeedAdapter.TAG, textView.getText().toString());
        // Copies the rendered text of the view, not the content field of the Comment model.
        ClipboardUtil.copyText(textView.getText().toString());
    }

}
