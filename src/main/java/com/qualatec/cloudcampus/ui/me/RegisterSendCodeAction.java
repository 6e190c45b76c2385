/*
 * Each value it receives is cast to CharSequence and triggers a call to the activity's
 * updateAuthButton.
 */
package com.qualatec.cloudcampus.ui.me;

import rx.functions.Action1;

class RegisterSendCodeAction implements Action1 {
    final RegisterActivty activity;

    RegisterSendCodeAction(RegisterActivty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object valid) {
        requestCode((CharSequence) valid);
    }

    public void requestCode(CharSequence valid) {
        activity.updateAuthButton();
    }
}
