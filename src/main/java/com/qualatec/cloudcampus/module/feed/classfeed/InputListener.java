/*
 * Passes each emoji picked on the publish screen to that screen's emoji panel through insertEmoji,
 * logging the selection first.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.view.emoji.Emojicon;

class InputListener implements FeedEmojiPanel.EmojiSelectListener {
    final FeedPublishActivity activity;

    InputListener(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmojiSelected(Emojicon emojicon) {
        AppLogger.debug(FeedPublishActivity.TAG, "Input:   " + emojicon);
        activity.emojiPanel.insertEmoji(emojicon);
    }
}
