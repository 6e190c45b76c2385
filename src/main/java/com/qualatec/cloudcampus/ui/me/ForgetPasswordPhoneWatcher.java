package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

/**
 * Re-checks the next button of the password reset whenever the phone number changes.
 */
class ForgetPasswordPhoneWatcher implements TextWatcher {
    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity) {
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
        activity.updateNextButtonState();
    }
}
