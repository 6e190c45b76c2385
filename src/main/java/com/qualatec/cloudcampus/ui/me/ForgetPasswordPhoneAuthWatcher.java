package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

/**
 * Enables the SMS code button of the password reset only while the phone field holds a phone
 * number.
 */
class ForgetPasswordPhoneAuthWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneAuthWatcher(ForgetPasswordActivity activity) {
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
        activity.updateAuthButtonState();
    }
}
