/*
 * Saves the text committed in the comment input popup as a draft in the adapter's replyDrafts,
 * keyed by this feed's id, so a later commit for the same feed replaces the earlier one.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.module.feed.FeedInputPopup;

final class FeedTextCallback implements FeedInputPopup.InputDismissListener {

    final ClassFeedAdapter adapter;
    final long feedId;

    FeedTextCallback(ClassFeedAdapter adapter, long feedId) {
        this.adapter = adapter;
        this.feedId = feedId;
        Class localClass = Hack.class;
    }

    @Override
    public void onTextCommitted(String text) {
        adapter.replyDrafts.put(feedId, text);
    }
}
