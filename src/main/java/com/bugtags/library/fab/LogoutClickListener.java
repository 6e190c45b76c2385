/*
 * Confirm handler of the logout dialog. It cancels the dialog, empties the stored token, resets
 * RestClient and clears AccountStore. It then sends BugtagsService start_type 100 with an empty
 * url extra through the remembered activity. The local sign-out happens even with no activity;
 * only the service call is skipped.
 */
package com.bugtags.library.fab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.bugtags.library.BugtagsService;
import com.bugtags.library.biz.AccountStore;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.rest.RestClient;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final FabManager manager;

    LogoutClickListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also fires the dialog's CancelStartListener, so start_type 5 and 1 are sent
        // as well.
        dialog.cancel();
        AppState.setToken("");
        RestClient.reset();
        AccountStore.getInstance().clear();
        if (manager.activityRef != null && manager.activityRef.get() != null) {
            Activity activity = (Activity) manager.activityRef.get();
            Intent service = new Intent(activity, BugtagsService.class);
            service.putExtra("start_type", 100);
            service.putExtra("url", "");
            activity.startService(service);
        }
    }
}
