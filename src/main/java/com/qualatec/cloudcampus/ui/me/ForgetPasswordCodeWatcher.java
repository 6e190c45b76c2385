/*
 * Adds no behaviour of its own: the inherited afterTextChanged calls updateNextButtonState, so
 * edits to the code field re-check the same button.
 */
package com.qualatec.cloudcampus.ui.me;

/**
 * Re-checks the next button of the password reset whenever the SMS code changes, as the phone
 * watcher does.
 */
class ForgetPasswordCodeWatcher extends ForgetPasswordPhoneWatcher {

    ForgetPasswordCodeWatcher(ForgetPasswordActivity activity) {
        super(activity);
    }
}
