/*
 * Re-checks the save control of the account-name screen on every text change, enabling it only
 * while the input is non-empty and differs from the activity's accountName.
 */
package com.qualatec.cloudcampus.ui.me;

import android.text.Editable;
import android.text.TextWatcher;

import com.qualatec.appframework.util.StringUtils;

class AccountNameTextWatcher implements TextWatcher {
    final SettingAccountNameActivity activity;

    AccountNameTextWatcher(SettingAccountNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable e) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with accountName "abc", typing "abc" disables save, "abcd" enables it, and
        // clearing the field disables it.
        if (StringUtils.isEmpty(s))
            activity.setSaveEnabled(false);
        else
            activity.setSaveEnabled(!s.toString().equals(activity.accountName));
    }
}
