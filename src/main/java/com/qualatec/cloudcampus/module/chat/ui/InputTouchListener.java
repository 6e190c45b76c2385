/*
 * Touching the message list hides the keyboard and input panel; returning false lets the list
 * still scroll normally.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {

    final BaseChatActivity activity;

    InputTouchListener(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.inputBar.hideKeyboard();
        activity.inputBar.hidePanel();
        return false;
    }
}
