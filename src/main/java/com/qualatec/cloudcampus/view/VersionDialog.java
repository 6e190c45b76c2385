/*
 * Builds an update prompt whose constructor fills the title and message and attaches one shared
 * VersionButtonListener to both buttons. That listener forwards presses to whatever callback
 * setCallback stored, and does nothing when none was set.
 */
package com.qualatec.cloudcampus.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells of a new version: a title, the update's description, and buttons to update now or later,
 * reported to the {@link VersionDialogCallback}.
 */
public class VersionDialog extends AlertDialog {
    /**
     * Package-private so VersionButtonListener can read it; null until setCallback is called.
     */
    VersionDialogCallback callback;

    public VersionDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        VersionButtonListener listener = new VersionButtonListener(this);
        setButton(DialogInterface.BUTTON_POSITIVE, "立即更新", listener);
        setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说", listener);
    }

    public void setCallback(VersionDialogCallback callback) {
        this.callback = callback;
    }

    /** Told which button was pressed. */
    public interface VersionDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
