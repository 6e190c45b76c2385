/*
 * Base watcher for the password reset fields. Every edit, whatever the text, calls
 * updateNextButtonState, and the code and password watchers reuse this by subclassing.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;

import cn.jiajixin.nuwa.Hack;

/**
 * Re-checks the next button of the password reset whenever the phone number changes.
 */
class ForgetPasswordPhoneWatcher extends AfterTextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateNextButtonState();
    }
}
