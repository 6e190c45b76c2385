/*
 * Has no overrides, so a change in the new password field runs the same updateNextButtonState call
 * as the phone field.
 */
package com.qualatec.cloudcampus.ui.me;

/**
 * Re-checks the next button of the password reset whenever the new password changes, as the phone
 * watcher does.
 */
class ForgetPasswordPwdWatcher extends ForgetPasswordPhoneWatcher {

    ForgetPasswordPwdWatcher(ForgetPasswordActivity activity) {
        super(activity);
    }
}
