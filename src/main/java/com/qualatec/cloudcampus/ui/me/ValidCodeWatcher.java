/*
 * Text watcher on the SMS code field that sets whether the activity's bind button is enabled after
 * every edit.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;

/**
 * Enables the bind button of the phone binding only while an SMS code is typed in.
 */
class ValidCodeWatcher extends AfterTextWatcher {
    final BindingPhoneNumberActivity activity;

    ValidCodeWatcher(BindingPhoneNumberActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps a code of only spaces from enabling the button, and deleting the last
        // digit disables it again.
        activity.mBindBtn.setEnabled(StringUtils.isNotEmpty(s.toString().trim()));
    }
}
