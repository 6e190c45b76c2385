/*
 * Dialog button that cancels the dialog and opens the "my" URL from the LocationHelper config with
 * ACTION_VIEW, so the system picks the app that views it. Nothing opens when the config is null or
 * no activity is remembered.
 */
package com.bugtags.library.fab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bugtags.library.biz.LocationHelper;

class OpenMyIssueClickListener implements DialogInterface.OnClickListener {
    final FabManager manager;

    OpenMyIssueClickListener(FabManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling first also fires the dialog's CancelStartListener, which sends its service
        // commands before the URL opens.
        dialog.cancel();
        if (LocationHelper.getInstance().getConfig() != null) {
            String url = LocationHelper.getInstance().getConfig().getUrl("my");
            if (manager.activityRef != null && manager.activityRef.get() != null) {
                Activity activity = (Activity) manager.activityRef.get();
                activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }
}
