/*
 * Answers the web page's version query with the fixed JSON reply
 * {"ret":true,"data":{"version":"1.4"}}, sent straight away through the bridge callback.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

class VersionHandler implements JsBridgeHandler {
    final com.qualatec.cloudcampus.jsbridge.WebActivity activity;

    VersionHandler(com.qualatec.cloudcampus.jsbridge.WebActivity paramWebActivity) {
        this.activity = paramWebActivity;
    }

    @Override
    public void handle(String paramString, BridgeCallback paramCallback2) {
        AppLogger.info(com.qualatec.cloudcampus.jsbridge.WebActivity.LOG_TAG, "handler = getJSBridgeVersion, data from web = " + paramString);
        JSONObject localJSONObject1 = new JSONObject();

        try {
            localJSONObject1.put("ret", true);
            JSONObject localJSONObject2 = new JSONObject();

            localJSONObject2.put("version", "1.4");
            localJSONObject1.put("data", localJSONObject2);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }

        // The reply is sent even if building it threw, in which case the page receives only the
        // keys that were put before the exception.
        paramCallback2.onResponse(localJSONObject1.toString());
    }
}
