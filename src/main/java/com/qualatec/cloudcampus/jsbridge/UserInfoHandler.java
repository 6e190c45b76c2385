/*
 * Replies with user details from AccountManager. When a UserInfo exists, ret is true and data
 * holds its id, avatar URL, school id and name, role value, tag, nickname and class names. Without
 * one, ret is false and data is an empty string, so the page can tell the two cases apart by ret
 * alone.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.thrift.cloudcampus.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler implements JsBridgeHandler {

    final WebActivity activity;

    UserInfoHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        AppLogger.info(WebActivity.LOG_TAG, "handler = getUserInfo, data from web = " + data);
        JSONObject json = new JSONObject();
        try {
            UserInfo userInfo = AccountManager.getInstance().getUserInfo();
            if (userInfo != null) {
                json.put("ret", true);
                JSONObject dataObj = new JSONObject();
                dataObj.put("userId", userInfo.getUserId());
                dataObj.put("avatarURL", userInfo.getAvatarURL());
                dataObj.put("schoolId", userInfo.getSchoolId());
                // The role is sent as its getValue() result, not as the enum itself.
                dataObj.put("role", userInfo.getRole().getValue());
                dataObj.put("schoolName", userInfo.getSchoolName());
                dataObj.put("tag", userInfo.getTag());
                dataObj.put("nickName", userInfo.getNickName());
                dataObj.put("classNames", userInfo.getClassNames());
                json.put("data", dataObj);
            } else {
                json.put("ret", false);
                json.put("data", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is sent even if a put threw, holding only the keys set before the failure.
        callback.onResponse(json.toString());
    }
}
