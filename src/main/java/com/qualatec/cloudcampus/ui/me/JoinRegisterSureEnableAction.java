/*
 * Sets the activity's mSure button from each Boolean it receives. The button is enabled only when
 * the value is true and the static JoinRegisterActivity.selectionChanged flag is also set.
 */
package com.qualatec.cloudcampus.ui.me;

import rx.functions.Action1;

class JoinRegisterSureEnableAction implements Action1 {
    final JoinRegisterActivity activity;

    JoinRegisterSureEnableAction(JoinRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object valid) {
        updateSureButton((Boolean) valid);
    }

    public void updateSureButton(Boolean valid) {
        activity.mSure.setEnabled(valid && JoinRegisterActivity.selectionChanged);
    }
}
