/*
 * Routes both buttons of a VersionDialog to its callback, reading the callback at click time, so a
 * callback set after the dialog is built still receives the press.
 */
package com.qualatec.cloudcampus.view;

import android.content.DialogInterface;

/**
 * Passes a {@link VersionDialog} button press to its callback.
 */
class VersionButtonListener implements DialogInterface.OnClickListener {
    final VersionDialog dialog;

    VersionButtonListener(VersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (dialog.callback == null) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.callback.onConfirm();
        } else {
            // Any button other than positive, not only the negative one, is reported as a cancel.
            dialog.callback.onCancel();
        }
    }
}
