/*
 * Dialog button handler that only cancels the dialog. Cancelling also fires any cancel listener on
 * that dialog, such as CancelStartListener.
 */
package com.bugtags.library.fab;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final FabManager manager;

    DismissDialogListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
