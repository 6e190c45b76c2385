/*
 * Watches the popup's input and, after every edit, sets the enabled state of the popup's
 * sendButton from the new text; the other two TextWatcher callbacks do nothing.
 */
package com.qualatec.cloudcampus.module.feed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the popup's send button enabled only while the input holds more than white space.
 */
class InputTextWatcher implements TextWatcher {

    final FeedInputPopup popup;

    InputTextWatcher(FeedInputPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops leading and trailing characters up to U+0020, so "  " disables the button and
        // " a " enables it.
        popup.sendButton.setEnabled(s.toString().trim().length() > 0);
    }
}
