/*
 * Receives the result of the password recovery call. Success sends the activity back and shows a
 * success toast. Failure shows errMsg as a toast exactly as received, with no default text when it
 * is empty.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.twlogin.ITWLoginListener;

class ForgetPasswordResultListener implements ITWLoginListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordResultListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.goBack();
        ToastUtil.show((CharSequence) "找回密码成功");
    }

    @Override
    public void onFailure(int retCode, String errMsg) {
        ToastUtil.show((CharSequence) errMsg);
    }
}
