/*
 * Turns a web page's WeChat Pay request into a native payment call. The JSON payload is first
 * checked by the activity's verifyPayParams. The activity's shared payReq is then filled from
 * fixed app and merchant IDs plus the payload's values and sent through the activity's wxApi.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

class WxPayHandler implements JsBridgeHandler {

    final WebActivity activity;

    WxPayHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, BridgeCallback callback) {
        if (StringUtils.isEmpty(data)) {
            ToastUtil.show("data is null ");
        } else {
            AppLogger.info(WebActivity.LOG_TAG, "handler = wxpay, data from web = " + data);
            try {
                // Parsing the payload and reading the four required keys (prepayid, noncestr,
                // timestamp, sign) throw JSONException on malformed or missing input, which lands
                // in the catch below.
                JSONObject jsonObject = new JSONObject(data);
                if (!activity.verifyPayParams(jsonObject)) {
                    AppLogger.debug(WebActivity.LOG_TAG, "partner ID or appid error");
                    ToastUtil.show("partner ID or appid error");
                    return;
                }
                ((WebActivity) activity).payReq.appId = AppConstants.WX_PAY_APP_ID;
                ((WebActivity) activity).payReq.partnerId = AppConstants.MCH_ID;
                ((WebActivity) activity).payReq.prepayId = jsonObject.getString("prepayid");
                ((WebActivity) activity).payReq.packageValue = "Sign=WXPay";
                ((WebActivity) activity).payReq.nonceStr = jsonObject.getString("noncestr");
                ((WebActivity) activity).payReq.timeStamp = jsonObject.getString("timestamp");
                ((WebActivity) activity).payReq.sign = jsonObject.getString("sign");
            } catch (JSONException e) {
                // A failure part-way through the field assignments returns before sendReq, so a
                // half-filled payReq is never sent but stays on the activity.
                e.printStackTrace();
                ToastUtil.show("js传递参数错误");
                return;
            }

            ((WebActivity) activity).wxApi.sendReq(((WebActivity) activity).payReq);
        }
    }

}
