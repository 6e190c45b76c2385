/*
 * Confirmation callback for a dialog. Confirming calls installUpdate on the ShareUpdateManager
 * singleton, and cancelling changes nothing.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;

class CacheClearCallback implements DialogUtils.DialogCallback {

    final CommonSetActivity activity;

    CacheClearCallback(CommonSetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ShareUpdateManager.getInstance().installUpdate();
    }

    @Override
    public void onCancel() {

    }

}
