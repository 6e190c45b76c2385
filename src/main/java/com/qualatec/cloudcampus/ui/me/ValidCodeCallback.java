/*
 * Receives the result of the request that sends an SMS code to the new phone number and shows a
 * toast either way: a fixed string resource on success, the server's message on failure.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.SendShortMsgToNewNumberRsp;

/**
 * Tells the user whether the SMS code for the phone to bind went out. The countdown of the button
 * runs either way.
 */
class ValidCodeCallback implements RequestManager.ResultCallback<SendShortMsgToNewNumberRsp> {
    final BindingPhoneNumberActivity activity;

    ValidCodeCallback(BindingPhoneNumberActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess(SendShortMsgToNewNumberRsp response) {
        ToastUtil.show(R.string.me_valid_code_sent);
    }

    @Override
    public void onError(String msg, int code) {
        // The cast selects the CharSequence overload of ToastUtil.show; the numeric code is not
        // shown to the user.
        ToastUtil.show((CharSequence) msg);
    }
}
