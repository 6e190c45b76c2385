/*
 * Applies an update-check result to the settings screen. A non-null result shows the version badge
 * and the offered update title, and a null result hides the badge and shows the installed version
 * name.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.AppUtil;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.net.BackendConfig;

import rx.functions.Action1;

class VersionUpdateAction implements Action1<ShareUpdateManager.UpdateResult> {

    final CommonSetActivity activity;

    VersionUpdateAction(CommonSetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void call(ShareUpdateManager.UpdateResult updateResult) {
        updateVersionInfo(updateResult);
    }

    public void updateVersionInfo(ShareUpdateManager.UpdateResult updateResult) {
        if (updateResult != null) {
            activity.versionBadge.show();
            activity.mVersionName.setText("当前有可更新的版本：V" + updateResult.updateTitle);
        } else {
            activity.versionBadge.hide();
            String version = AppUtil.getVersionName(MainApplication.getApplication());
            // Only internal devices append the server info after a comma, so the same null result
            // reads differently on internal devices and on others.
            if (DeviceUtil.isInternalDevice()) {
                activity.mVersionName.setText("当前为最新版本：V" + version + "," + BackendConfig.getServerInfo());
            } else {
                activity.mVersionName.setText("当前为最新版本：V" + version);
            }
        }
    }

}
