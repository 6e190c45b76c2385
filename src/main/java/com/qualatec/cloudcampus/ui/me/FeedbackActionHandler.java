/*
 * Text watcher for the feedback reply field. After each edit it calls back into FeedbackActivity,
 * which decides the colour of the send button; the other watcher callbacks come from
 * AfterTextWatcher.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;

import cn.jiajixin.nuwa.Hack;

/**
 * Recolours the send button of the feedback screen as the typed reply changes.
 */
class FeedbackActionHandler extends AfterTextWatcher {
    final FeedbackActivity activity;

    FeedbackActionHandler(FeedbackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSendButtonColor();
    }
}
