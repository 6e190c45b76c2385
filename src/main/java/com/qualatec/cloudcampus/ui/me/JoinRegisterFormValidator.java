/*
 * Combines three join-registration inputs into one Boolean as an RxJava Func3. The result is true
 * only when the phone number passes PhoneUtil.isPhoneNumber and the account name and name each
 * have at least two characters.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.cloudcampus.util.PhoneUtil;

import rx.functions.Func3;

class JoinRegisterFormValidator implements Func3<CharSequence, CharSequence, CharSequence, Boolean> {
    final JoinRegisterActivity activity;

    JoinRegisterFormValidator(JoinRegisterActivity joinregActivity) {
        this.activity = joinregActivity;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        return isInputValid(charSequence, charSequence2, charSequence3);
    }

    public Boolean isInputValid(CharSequence accountName, CharSequence name, CharSequence phoneNumber) {
        if (!PhoneUtil.isPhoneNumber(phoneNumber)) {
            return false;
        }
        // The phone check runs first, so a bad number fails whatever the names hold. Otherwise an
        // account name "a" fails and "ab" passes, and the same limit applies to name.
        if (accountName.length() <= 1) {
            return false;
        }
        if (name.length() <= 1) {
            return false;
        }
        return true;
    }
}
