/*
 * Positive button of the restart-log confirmation: it empties the log buffer, resets the activity
 * tracker, then closes the dialog.
 */
package com.bugtags.library.fab;

import android.content.DialogInterface;

import com.bugtags.library.issue.log.ActivityTracker;
import com.bugtags.library.issue.log.LogBuffer;

/**
 * Starts the logs afresh: the reporter's log and the user steps recorded so far are dropped.
 */
class RestartLogConfirmListener implements DialogInterface.OnClickListener {
    final FabManager manager;

    RestartLogConfirmListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both stores are cleared before the dialog goes, so the next report starts with empty
        // logs.
        LogBuffer.clearBuffer();
        ActivityTracker.reset();
        dialog.cancel();
    }
}
