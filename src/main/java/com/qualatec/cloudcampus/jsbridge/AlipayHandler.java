/*
 * Forwards a payment request from the web page to the native Alipay flow: an empty payload only
 * shows a toast, and any other payload is logged and passed unchanged to AlipayManager with the
 * hosting WebActivity. The bridge callback is not answered on either path.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.pay.AlipayManager;

class AlipayHandler implements JsBridgeHandler {
    final com.qualatec.cloudcampus.jsbridge.WebActivity activity;

    AlipayHandler(com.qualatec.cloudcampus.jsbridge.WebActivity paramWebActivity) {
        this.activity = paramWebActivity;
    }

    @Override
    public void handle(String paramString, BridgeCallback paramCallback2) {
        if (StringUtils.isEmpty(paramString))
            ToastUtil.show("data is null ");
        else {
            AppLogger.info(com.qualatec.cloudcampus.jsbridge.WebActivity.LOG_TAG, "handler = alipay, data from web = " + paramString);
            AlipayManager.getInstance().pay(this.activity, paramString);
        }
    }
}
