/*
 * Answers the mobile-data prompt from checkUpdate: confirming starts the Umeng update through
 * startUpdate, while cancelling does nothing, so no check runs.
 */
package com.qualatec.cloudcampus.manger;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;

class WifiDialogCallback implements DialogUtils.DialogCallback {
    final ShareUpdateManager manager;
    final Context context;

    WifiDialogCallback(ShareUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        manager.startUpdate(context);
    }

    @Override
    public void onCancel() {

    }
}
