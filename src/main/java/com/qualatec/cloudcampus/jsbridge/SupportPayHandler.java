/*
 * Replies with whatever string the activity's getSupportedPayChannels returns, passed through
 * unchanged; the page's data is only logged.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;

class SupportPayHandler implements JsBridgeHandler {

    final WebActivity activity;

    SupportPayHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = supportPay, data from web = " + data);
        callback.onResponse(activity.getSupportedPayChannels());
    }
}
