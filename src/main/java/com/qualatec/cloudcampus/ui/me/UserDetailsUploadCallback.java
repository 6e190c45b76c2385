/*
 * Handles the avatar image upload started from the details screen. Success passes the uploaded URL
 * to uploadAvatar and deletes the local file at url; completion deletes that file and dismisses
 * the progress dialog.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.cloudcampus.manger.ImageUploadManager;

class UserDetailsUploadCallback implements ImageUploadManager.UploadCallback {
    final UserDetailsActivity activity;
    final String url;

    UserDetailsUploadCallback(UserDetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(String url) {
        // Unlike UploadAvatarCallback, this calls the activity directly instead of posting to the
        // UI thread. The parameter url is the uploaded address, while this.url is the local file.
        activity.uploadAvatar(url);
        FileUtil.deleteFile(this.url);
    }

    @Override
    public void onComplete(com.alibaba.sdk.android.oss.ClientException clientError, com.alibaba.sdk.android.oss.ServiceException serviceError) {
        FileUtil.deleteFile(url);
        activity.dismissProgressDialog();
    }
}
