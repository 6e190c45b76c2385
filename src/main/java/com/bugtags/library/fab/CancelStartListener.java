/*
 * When a FAB dialog is cancelled, sends two commands to BugtagsService through the remembered
 * activity: start_type 5, then start_type 1, which is the same code resumeFab sends. If no
 * activity was recorded or it has been collected, nothing is sent.
 */
package com.bugtags.library.fab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.bugtags.library.BugtagsService;

class CancelStartListener implements DialogInterface.OnCancelListener {
    final FabManager manager;

    CancelStartListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            Activity activity = (Activity) manager.activityRef.get();
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 5);
            activity.startService(service);
            service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 1);
            activity.startService(service);
        }
    }
}
