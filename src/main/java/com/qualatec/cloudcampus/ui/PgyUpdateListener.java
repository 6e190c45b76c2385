/*
 * Handles Pgyer update-check results on debug devices. When an update is available, the result is
 * parsed into an AppBean and, unless the activity is stopped, a dialog shows the version name and
 * release notes. The activity tracks that dialog, and UpdateConfirmListener starts the download on
 * confirm. When no update exists, the result is only logged.
 */
package com.qualatec.cloudcampus.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.UpdateManagerListener;
import com.qualatec.appframework.util.DialogUtils;

import com.qualatec.appframework.log.AppLogger;

class PgyUpdateListener extends UpdateManagerListener {
    final MainActivity activity;

    PgyUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateAvailable(String result) {
        AppLogger.verbose("pgyUpdate:" + result);
        final AppBean appBean = getAppBeanFromString(result);
        if (!activity.stopped) {
            MaterialDialog dialog = DialogUtils.showDialog(activity, "热乎乎的新版本来袭:" + appBean.getVersionName(), appBean.getReleaseNote(), new UpdateConfirmListener(this, appBean));
            activity.addDialog(dialog);
        }
    }

    @Override
    public void onNoUpdateAvailable() {
        AppLogger.info("no pgyUpdate");
    }

}
