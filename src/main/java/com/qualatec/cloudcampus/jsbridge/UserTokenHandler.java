/*
 * Replies with the account's token, name, account id and user id from AccountManager, plus the
 * backend app id and key and the app's version code and build number, all nested under data. ret
 * is always true. There is no branch for a missing account, so null account values just drop their
 * keys.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.DeviceConstants;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.BackendConfig;

import org.json.JSONException;
import org.json.JSONObject;

class UserTokenHandler implements JsBridgeHandler {

    final WebActivity activity;

    UserTokenHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = getUserToken, data from web = " + data);
        JSONObject json = new JSONObject();
        try {
            json.put("ret", true);
            JSONObject dataObj = new JSONObject();
            dataObj.put("token", AccountManager.getInstance().getToken());
            dataObj.put("accountName", AccountManager.getInstance().getAccountName());
            dataObj.put("accountId", AccountManager.getInstance().getAccountId());
            dataObj.put("userId", AccountManager.getInstance().getUserId());
            dataObj.put("appId", BackendConfig.APP_ID);
            dataObj.put("appKey", BackendConfig.APP_KEY);
            dataObj.put("versionCode", DeviceConstants.VERSION_CODE);
            dataObj.put("buildNum", DeviceConstants.BUILD_NUM);
            json.put("data", dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is sent even if a put threw, carrying only the keys set before it.
        callback.onResponse(json.toString());
    }
}
