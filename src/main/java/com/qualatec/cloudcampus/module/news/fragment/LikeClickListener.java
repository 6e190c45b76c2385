/*
 * Click handler for a comment's like count. It sends a like or unlike action for the bound comment
 * and posts a NewsEvent on EventBus.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;

import de.greenrobot.event.EventBus;

class LikeClickListener implements View.OnClickListener {

    final NewsCommentAdapter adapter;
    final NewsCommentDetail comment;

    LikeClickListener(NewsCommentAdapter adapter, NewsCommentDetail comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        // A liked comment sends 3 (unlike) and an unliked one sends 2 (like); for example, isLiked
        // true gives status 3.
        int status = comment.isLiked ? 3 : 2;
        adapter.fragment.performAction((short) status, comment);
        // The event is posted as soon as the tap happens, before the server reply arrives.
        EventBus.getDefault().post(new NewsEvent(true));
    }
}
