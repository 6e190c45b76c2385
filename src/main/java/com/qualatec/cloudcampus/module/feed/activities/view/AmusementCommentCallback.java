/*
 * Forwards text sent from the feed input popup as a reply to one stored comment, passing the
 * content and extras to the feed view's operate listener.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup.SendListener;
import com.qualatec.thrift.cloudcampus.Comment;

class AmusementCommentCallback implements SendListener {
    final AmusementFeedView feedView;

    final Comment comment;

    AmusementCommentCallback(AmusementFeedView feedFragmentView, Comment c){
        this.feedView = feedFragmentView;
        this.comment = c;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSend(String content, Object[] extra){
        // The text view argument is null and the comment is set, the reverse of what
        // AmusementTextViewCallback passes.
        feedView.operateListener.sendReply(content, extra, null, feedView, comment);
    }
}
