/*
 * Sends each emoji picked in the emoji panel to the popup's rich edit text through its
 * insertEmojicon call, so the panel never touches the edit text itself.
 */
package com.qualatec.cloudcampus.module.feed;

import com.qualatec.cloudcampus.module.feed.classfeed.FeedEmojiPanel;
import com.qualatec.cloudcampus.view.emoji.Emojicon;

class FeedInputEmojiCallback implements FeedEmojiPanel.EmojiSelectListener {

    final FeedInputPopup popup;

    FeedInputEmojiCallback(FeedInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onEmojiSelected(Emojicon emojicon) {
        popup.inputEditText.insertEmojicon(emojicon);
    }
}
