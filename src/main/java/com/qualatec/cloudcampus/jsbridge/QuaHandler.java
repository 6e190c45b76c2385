/*
 * Replies with a success flag and the QUA value from DeviceConstants, nested as
 * {"ret":true,"data":{"QUA":...}}; the page's data is only logged.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.DeviceConstants;

import org.json.JSONException;
import org.json.JSONObject;

class QuaHandler implements JsBridgeHandler {

    final WebActivity activity;

    QuaHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = getQUA, data from web = " + data);
        JSONObject json = new JSONObject();
        try {
            json.put("ret", true);
            JSONObject dataObj = new JSONObject();
            dataObj.put("QUA", DeviceConstants.getInstance().getQua());
            json.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is sent even if a put threw, carrying only the keys set before the failure. A
        // null QUA leaves its key out.
        callback.onResponse(json.toString());
    }
}
