/*
 * Posts a ListRefreshEvent on the default EventBus when the page sends non-empty data, so
 * subscribers can reload their lists. Every call replies with {"ret":true,"data":""}.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.ListRefreshEvent;

import org.json.JSONException;
import org.json.JSONObject;

class ServiceBuyHandler implements JsBridgeHandler {

    final WebActivity activity;

    ServiceBuyHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = serviceBuySucess, data from web = " + data);
        // Empty data still gets the success reply but triggers no refresh event.
        if (StringUtils.isNotEmpty(data)) {
            de.greenrobot.event.EventBus.getDefault().post(new ListRefreshEvent());
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret", true);
            json.put("data", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onResponse(json.toString());

    }
}
