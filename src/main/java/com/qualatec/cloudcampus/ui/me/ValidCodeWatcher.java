package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;

/**
 * Enables the bind button of the phone binding only while an SMS code is typed in.
 */
class ValidCodeWatcher implements TextWatcher {
    final BindingPhoneNumberActivity activity;

    ValidCodeWatcher(BindingPhoneNumberActivity activity) {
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
        activity.mBindBtn.setEnabled(StringUtils.isNotEmpty(s.toString().trim()));
    }
}
