/*
 * The empty beforeTextChanged and onTextChanged bodies mean every edit is handled by the
 * subclass's afterTextChanged alone.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.TextWatcher;

/**
 * A text watcher of the Me screens that acts only once the text has changed (afterTextChanged).
 */
abstract class AfterTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
