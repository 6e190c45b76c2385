/*
 * Handles the reply to the SMS code request on the registration screen. Success only shows a
 * wait-for-SMS toast. Failure shows at most one toast and then resets the activity's
 * countdownHandler.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.thrift.common.RetCode;
import com.qualatec.twlogin.ITWLoginListener;

class RegisterSmsListener implements ITWLoginListener {
    final RegisterActivty activity;

    RegisterSmsListener(RegisterActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object resultObj) {
        ToastUtil.show((CharSequence) "请等待短信...");
    }

    @Override
    public void onFailure(int retCode, String errMsg) {
        // The user-not-exist code takes priority, then debug builds show the raw retCode, and
        // otherwise errMsg appears only when non-empty.
        if (RetCode.RetCode_User_NotExist.getValue() == retCode) {
            ToastUtil.show("手机号未绑定任何帐号，请联系客服");
        } else if (DeviceUtil.isDebugMode()) {
            ToastUtil.show((CharSequence) ("retCode:" + retCode));
        } else if (StringUtils.isNotEmpty(errMsg)) {
            ToastUtil.show((CharSequence) errMsg);
        }
        // Queued what-1 messages are removed first, so none is handled after the what-0 message
        // that is sent 500 ms later.
        activity.countdownHandler.removeMessages(1);
        activity.countdownHandler.sendEmptyMessageDelayed(0, 500);    //倒计时停止
    }
}
