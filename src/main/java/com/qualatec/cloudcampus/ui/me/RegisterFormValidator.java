/*
 * Decides whether the registration form is complete, as an RxJava Func3 over password, auth code
 * and phone number. The three arguments are only checked for being non-empty. The length limits
 * are read from the activity's mPassword and mValidateNumber fields.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.StringUtils;

import rx.functions.Func3;

class RegisterFormValidator implements Func3<CharSequence, CharSequence, CharSequence, Boolean> {
    final RegisterActivty activity;

    RegisterFormValidator(RegisterActivty activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(CharSequence password, CharSequence authCode, CharSequence phoneNumber) {
        return isRegisterValid(password, authCode, phoneNumber);
    }

    public Boolean isRegisterValid(CharSequence password, CharSequence authCode, CharSequence phoneNumber) {
        // The password needs 6 to 15 characters and the code field at least 6. For example, a 5-
        // or 16-character password yields false even when all three inputs are non-empty.
        return (StringUtils.isNotEmpty(phoneNumber) && StringUtils.isNotEmpty(authCode) && StringUtils.isNotEmpty(password)
                && activity.mPassword.getText().length() > 5 && activity.mPassword.getText().length() < 16
                && activity.mValidateNumber.getText().length() > 5) ? true : false;
    }
}
