/*
 * Handles the server's answer to a phone binding request. A success writes the number into the
 * user info held by AccountManager, saves it, shows a toast and lets the activity open its next
 * screen. An error only shows a dialog, and the user stays on the binding screen.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * Result of binding the typed phone number. On success the number is kept in the saved user info
 * and the binding screen moves on to its next screen; a failure shows the server's message.
 */
class BindCallback implements RequestManager.ResultCallback<ModifyUserInfoRsp> {
    final BindingPhoneNumberActivity activity;

    BindCallback(BindingPhoneNumberActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(ModifyUserInfoRsp response) {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Without user info there is nothing to update, but the toast and the move to the next
        // screen still happen.
        if (userInfo != null) {
            // The number comes from the activity's phone field rather than from the response.
            userInfo.setMobilePhone(activity.mPhoneNumberView.getText().toString());
            // Writes the changed user info back through AccountManager.
            AccountManager.getInstance().saveUserInfo();
        }
        ToastUtil.show(R.string.me_bind_phone_success);
        activity.openTargetAndFinish();
    }

    @Override
    public void onError(String msg, int code) {
        // The title is passed as null and the server's message as the body; the code is not used.
        DialogUtils.showDialog(activity, null, msg);
    }
}
