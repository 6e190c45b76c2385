/*
 * Each time the publish screen's resizable layout changes size, posts a message to the activity's
 * state handler.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.os.Message;

import com.qualatec.cloudcampus.view.ResizeLayout;

class KeyboardResizeListener implements ResizeLayout.OnResizeListener {
    final FeedPublishActivity activity;

    KeyboardResizeListener(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        Message message = activity.stateHandler.obtainMessage();
        // The new and old sizes are ignored. The message carries the current state as what and 0
        // as arg1, and is read when the handler runs.
        message.what = FeedPublishActivity.currentState;
        message.arg1 = 0;
        activity.stateHandler.sendMessage(message);
    }
}
