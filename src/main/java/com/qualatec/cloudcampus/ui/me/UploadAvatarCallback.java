/*
 * Handles the upload of an avatar image file. On success it posts an AvatarSaveAction with the
 * uploaded URL to the UI thread and deletes the local file. On completion it deletes that file,
 * returns to the main screen and dismisses the progress dialog.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.cloudcampus.manger.ImageUploadManager;

class UploadAvatarCallback implements ImageUploadManager.UploadCallback {
    final UploadAvatarActivity activity;
    /**
     * This is the local file path, which the onSuccess parameter url shadows; that parameter is
     * the uploaded image's address.
     */
    final String url;

    UploadAvatarCallback(UploadAvatarActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(String url) {
        // runOnUiThread keeps the activity work on the main thread, whichever thread delivers this
        // callback.
        activity.runOnUiThread(new AvatarSaveAction(activity, url));
        FileUtil.deleteFile(this.url);
    }

    @Override
    public void onComplete(com.alibaba.sdk.android.oss.ClientException clientError, com.alibaba.sdk.android.oss.ServiceException serviceError) {
        FileUtil.deleteFile(url);
        activity.returnToMain();
        activity.dismissProgressDialog();
    }
}
