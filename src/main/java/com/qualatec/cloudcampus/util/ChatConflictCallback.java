/*
 * Dialog callback for the chat-conflict dialog: confirming logs out from the stored activity, and
 * cancelling does nothing.
 */
package com.qualatec.cloudcampus.util;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

final class ChatConflictCallback implements DialogUtils.DialogCallback {
    final BaseActivity activity;

    ChatConflictCallback(BaseActivity activity) {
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
