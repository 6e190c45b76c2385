/*
 * Callback for the in-app version dialog. Confirm asks ShareUpdateManager to install the update
 * and then dismisses the dialog, and cancel only dismisses it. The dialog is held so both buttons
 * close the same instance this callback was attached to.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.view.VersionDialog;

class VersionDialogListener implements VersionDialog.VersionDialogCallback {
    final MainActivity activity;
    final VersionDialog dialog;

    VersionDialogListener(MainActivity activity, VersionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ShareUpdateManager.getInstance().installUpdate();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
