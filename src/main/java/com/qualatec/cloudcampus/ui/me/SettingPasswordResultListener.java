/*
 * Handles the result of a password change. On success it asks the shared AccountManager whether a
 * fresh login is needed, then either starts the activity's re-login or reports the change with a
 * success toast. Any failure shows a fixed failure toast, whatever retCode and errMsg hold.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.twlogin.ITWLoginListener;

class SettingPasswordResultListener implements ITWLoginListener {
    final SettingPasswordAcivity activity;

    SettingPasswordResultListener(SettingPasswordAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (AccountManager.getInstance().needsReLogin()) {
            activity.reLogin();
        } else {
            activity.onModifySuccess();
            ToastUtil.show((CharSequence) "修改成功");
        }
    }

    @Override
    public void onFailure(int retCode, String errMsg) {
        ToastUtil.show((CharSequence) "修改失败");
    }
}
