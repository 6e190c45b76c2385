/*
 * Callback for the Pgyer update dialog. On confirm, the SDK's download task starts for the bean's
 * download URL, using the activity held by the PgyUpdateListener that created the dialog as its
 * context. Cancel does nothing.
 */
package com.qualatec.cloudcampus.ui;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.UpdateManagerListener;
import com.qualatec.appframework.util.DialogUtils;

class UpdateConfirmListener implements DialogUtils.DialogCallback {
    final PgyUpdateListener updateListener;
    final AppBean appBean;

    UpdateConfirmListener(PgyUpdateListener updateListener, AppBean appBean) {
        this.updateListener = updateListener;
        this.appBean = appBean;
    }

    @Override
    public void onConfirm() {
        UpdateManagerListener.startDownloadTask(updateListener.activity, appBean.getDownloadURL());
    }

    @Override
    public void onCancel() {

    }
}
