/*
 * Receives the server's answer to the token report sent by PushManager.reportClientId. Success and
 * failure are both only logged, the error with its code, and no retry is made here.
 */
package com.qualatec.cloudcampus.module.push;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.RequestManager;

import org.apache.thrift.TBase;

class ReportCallback implements RequestManager.ResultCallback{
    final PushManager pushManager;

    ReportCallback(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    @Override
    public void onSuccess(TBase response) {
        AppLogger.debug(PushManager.TAG, "report push clientid Success");
    }

    @Override
    public void onError(String error, int code) {
        AppLogger.error(PushManager.TAG, "report push clientid failed:" + code);
    }
}
