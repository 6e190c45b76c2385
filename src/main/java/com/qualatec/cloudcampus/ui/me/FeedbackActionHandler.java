package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

/**
 * Recolours the send button of the feedback screen as the typed reply changes.
 */
class FeedbackActionHandler implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackActionHandler(FeedbackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSendButtonColor();
    }
}
