/*
 * Enables or disables the activity's mBtnNext from each Boolean it receives, so the button follows
 * the received value directly.
 */
package com.qualatec.cloudcampus.ui.me;

import rx.functions.Action1;

class RegisterNextEnableAction implements Action1 {
    final RegisterActivty activity;

    RegisterNextEnableAction(RegisterActivty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object valid) {
        updateNextButton((Boolean) valid);
    }

    public void updateNextButton(Boolean valid) {
        activity.mBtnNext.setEnabled(valid);
    }
}
