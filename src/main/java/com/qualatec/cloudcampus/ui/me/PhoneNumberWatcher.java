/*
 * Watches the phone field of the binding screen. After each edit it passes the result of the
 * activity's own validity check to setValidCodeEnabled, so both the check and the enabling stay in
 * BindingPhoneNumberActivity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;

import cn.jiajixin.nuwa.Hack;

/**
 * Enables the get-code button of the phone binding only while the phone field holds a phone
 * number.
 */
class PhoneNumberWatcher extends AfterTextWatcher {
    final BindingPhoneNumberActivity activity;

    PhoneNumberWatcher(BindingPhoneNumberActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setValidCodeEnabled(activity.isPhoneValid(s));
    }
}
