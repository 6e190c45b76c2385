/*
 * Watches the question page's text field and, on every change, passes whether the text is
 * non-empty to setRightTextEnabled.
 */
package com.qualatec.cloudcampus.module.news;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button of the question page only while the text is not empty, as the title
 * bar does when it is created.
 */
class FeedBackTextWatcher implements TextWatcher {
    final NewsFeedBackActivity activity;

    FeedBackTextWatcher(NewsFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clearing the field disables the button again, and any single character enables it.
        activity.setRightTextEnabled(s.length() != 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
