/*
 * Dialog callback for the account-expired dialog: confirming logs out via AppUtils.logout, and
 * cancelling leaves the user in place.
 */
package com.qualatec.cloudcampus.util;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

final class LogoutCallback implements DialogUtils.DialogCallback {
    final BaseActivity activity;

    LogoutCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        AppUtils.logout(activity);
    }

    @Override
    public void onCancel() {

    }
}
