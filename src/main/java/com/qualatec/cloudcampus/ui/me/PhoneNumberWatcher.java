package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

/**
 * Enables the get-code button of the phone binding only while the phone field holds a phone
 * number.
 */
class PhoneNumberWatcher implements TextWatcher {
    final BindingPhoneNumberActivity activity;

    PhoneNumberWatcher(BindingPhoneNumberActivity activity) {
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
        activity.setValidCodeEnabled(activity.isPhoneValid(s));
    }
}
