/*
 * Receives the push service's answer to a registration started by PushManager, turning success
 * into a token report and failure into a cleared account.
 */
package com.qualatec.cloudcampus.module.push;

import com.qualatec.appframework.log.AppLogger;
import com.tencent.android.tpush.XGIOperateCallback;

class RegisterCallback implements XGIOperateCallback {
    final PushManager pushManager;

    RegisterCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        AppLogger.info(PushManager.TAG, "注册成功，设备token为：" + data);
        // Runs once the service has issued a token, which reportClientId then reads back from the
        // push config.
        pushManager.reportClientId();
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        AppLogger.error(PushManager.TAG, "registerPush onFail code:" + errCode + " msg:" + msg);
        pushManager.registeredAccount = "";
    }
}
