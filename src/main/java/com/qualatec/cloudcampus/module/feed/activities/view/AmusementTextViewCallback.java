/*
 * Forwards text sent from the feed input popup as a reply to the feed itself, passing the content
 * and extras to the operate listener with the stored text view and a null comment.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup.SendListener;

class AmusementTextViewCallback implements SendListener {
    final AmusementFeedView feedView;

    final TextView textView;

    AmusementTextViewCallback(AmusementFeedView amusementFeedFragmentView, TextView textView){
        this.feedView = amusementFeedFragmentView;
        this.textView = textView;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSend(String content, Object[] extra){
        feedView.operateListener.sendReply(content, extra, textView, feedView, null);
    }
}
