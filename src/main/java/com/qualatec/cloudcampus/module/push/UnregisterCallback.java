/*
 * Logs the outcome of PushManager.unregisterPush; neither branch changes PushManager state, so the
 * account recorded by the last registration stays in place.
 */
package com.qualatec.cloudcampus.module.push;

import com.qualatec.appframework.log.AppLogger;
import com.tencent.android.tpush.XGIOperateCallback;

class UnregisterCallback implements XGIOperateCallback {
    final PushManager pushManager;
    UnregisterCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onSuccess(Object data, int flag) {
        AppLogger.debug(PushManager.TAG, "unregisterPush success");
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        AppLogger.error(PushManager.TAG, "unregisterPush onFail");
    }
}
