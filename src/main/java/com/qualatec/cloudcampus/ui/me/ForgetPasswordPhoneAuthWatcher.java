/*
 * Text watcher on the phone field of the password reset. After every edit it asks the activity to
 * recompute the state of the SMS code button; the check itself lives in updateAuthButtonState.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;

import cn.jiajixin.nuwa.Hack;

/**
 * Enables the SMS code button of the password reset only while the phone field holds a phone
 * number.
 */
class ForgetPasswordPhoneAuthWatcher extends AfterTextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneAuthWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateAuthButtonState();
    }
}
