/*
 * Keeps unsent input when the feed input popup is dismissed by storing the text in the feed view's
 * commentDrafts under this feed's id. A later dismissal for the same feed replaces the earlier
 * draft.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup.InputDismissListener;

class AmusementTextSaver implements InputDismissListener {
    final AmusementFeedView feedView;
    final long feedId;

    AmusementTextSaver(AmusementFeedView amusementFeedFragmentView, long feedId){
        this.feedView = amusementFeedFragmentView;
        this.feedId = feedId;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onTextCommitted(String unsentMsg){
        feedView.commentDrafts.put(feedId, unsentMsg);
    }
}
