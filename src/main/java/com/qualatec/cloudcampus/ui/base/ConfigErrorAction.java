/*
 * Error end of BaseActivity's config loading chain: picks a toast according to the error, then
 * finishes the activity whatever the error was.
 */
package com.qualatec.cloudcampus.ui.base;

import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class ConfigErrorAction implements Action1<Throwable> {
    final BaseActivity activity;

    ConfigErrorAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        handleError(t);

    }

    public void handleError(Throwable throwable) {
        // The message "no config" comes from ConfigLoadCallback.onFailure; other errors show their
        // message only in debug mode and a generic retry toast otherwise.
        if ("no config".equals(throwable.getMessage())) {
            ToastUtil.show("拉取不到配置信息，请重试");
        } else if (DeviceUtil.isDebugMode()) {
            ToastUtil.showDebug("max告诉你，crash了，" + throwable.getMessage());
        } else {
            ToastUtil.show("系统错误，请重试");
        }
        activity.finish();
    }
}
