/*
 * Receives a new top-level comment from the input popup and posts it through the adapter's action
 * listener. Each send gets a fresh CommentSentCallback, which carries the sent text plus this
 * object's holder and count view so the result lands on the right feed item.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.widget.TextView;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;

/**
 * @ClassName: CommentSendCallback
 * @Description: 评论发送回调
 */
class CommentSendCallback implements FeedInputPopup.SendListener {

    final TextView             textView;
    final ViewHolder           holder;
    final ClassFeedAdapter     adapter;

    CommentSendCallback(ClassFeedAdapter adapter, ViewHolder holder, TextView textView) {
        this.adapter = adapter;
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void onSend(String text, Object[] imageIds) {
        adapter.actionListener.postReply(text, new CommentSentCallback(this, text), imageIds);
    }
}
