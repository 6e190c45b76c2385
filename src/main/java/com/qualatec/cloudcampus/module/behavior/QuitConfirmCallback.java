/*
 * Confirm-dialog callback for leaving seat selection. Confirming finishes the activity without
 * sending any unsubmitted scores; cancelling does nothing and keeps the screen open.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.util.DialogUtils;

class QuitConfirmCallback implements DialogUtils.DialogCallback {
    final SelectStudentBySeatActivity activity;

    QuitConfirmCallback(SelectStudentBySeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }
}
