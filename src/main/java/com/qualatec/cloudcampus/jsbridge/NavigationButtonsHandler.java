/*
 * Logs the page's data and always replies with {"ret":true,"data":""}. The data never changes the
 * reply, and the held activity is not consulted.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

class NavigationButtonsHandler implements JsBridgeHandler {

    final WebActivity activity;

    NavigationButtonsHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = setNavigationButtonsHidden, data from web = " + data);
        JSONObject json = new JSONObject();
        try {
            json.put("ret", true);
            json.put("data", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Relies on a non-null callback, which the dispatcher always passes.
        callback.onResponse(json.toString());
    }
}
