/*
 * Checks a payment order taken from a server JSON reply, hands it to a background AlipayPayThread,
 * and parses the SDK's raw result into JSON for that thread. pay reads the order_string field,
 * rejects it with a toast when its partner value differs from the merchant id in the app's string
 * resources, and only then starts the thread. The order is read as &-separated key="value" pairs,
 * the result as ;-separated field={value} segments.
 */
package com.qualatec.cloudcampus.module.pay;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayManager {

    static final String TAG = AlipayManager.class.getSimpleName();
    
    /** 支付宝partner key */
    private static final String PARTNER_KEY = "partner";
    
    /** 支付宝商户ID */
    private static final String partnerId = MainApplication.getContext().getString(R.string.alipay_parten_value);
    
    /** 支付宝Manager单例对象 */
    private static AlipayManager instance = null;
    
    private AlipayManager() {}
    
    /**
     * Double-checked lock: the second test inside the lock stops two threads that both passed the
     * first check from each creating an instance.
     */
    public static AlipayManager getInstance() {
        if (null == instance) {
            synchronized (AlipayManager.class) {
                if (null == instance)
                    instance = new AlipayManager();
            }
        }
        return instance;
    }

    /**
     * synchronized covers only parsing and validation; the payment itself runs on the started
     * thread after this method returns.
     */
    public synchronized void pay(final Activity activity, final String json) {
        String order = null;

        try {
            String responseData = json;

            JSONObject jServerResp = new JSONObject(responseData);

            // A missing order_string key throws JSONException, which is caught below and shown as
            // a toast.
            order = (String) (jServerResp.get("order_string"));

            if (false == isPartnerValid(order)) {
                AppLogger.debug(TAG, "支付宝商户ID错误");
                ToastUtil.show("商户ID异常");
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.debug(TAG, "JSON 解析异常");
            ToastUtil.show("JSON 解析异常");
            return;
        }

        AlipayPayThread payThread = new AlipayPayThread(this, activity, order);
        payThread.start();

    }

    /**
     * 对支付宝平台返回的内容进行解析 
     * @param content 支付宝返回的内容
     * @return 解析后内容
     */
    final String parseResult(String content) {
        String strRetCode = "";
        String strRetMsg = "";
        // Example: "resultStatus={42};memo={ok}" gives {"retCode":42,"retMsg":"ok"}. Segments with
        // other prefixes are skipped, a non-numeric status is logged and left out, and a repeated
        // field keeps its last value.
        String[] arrContent = content.split(";");
        JSONObject result = new JSONObject();
        for (String s : arrContent) {
            try {
                if (s.startsWith("resultStatus")) {
                    strRetCode = extractField(s, "resultStatus");
                    AppLogger.debug(TAG, "retCode : " + strRetCode);
                    result.put("retCode", Integer.parseInt(strRetCode));
                } else if (s.startsWith("memo")) {
                    strRetMsg = extractField(s, "memo");
                    AppLogger.debug(TAG, "retMsg : " + strRetMsg);
                    result.put("retMsg", strRetMsg);
                    
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }

    private String extractField(String content, String field) {
        int i = content.indexOf(field + "={");
        // The start skips the field name plus the two characters "={", and the end is the last "}"
        // in the segment; for "resultStatus={42}" that is substring(14, 16), which is "42".
        return content.substring(i + field.length() + 2,
                content.lastIndexOf("}"));
    }

    /**
     * 检查支付宝服务器返回的商户ID是否与客户端目的商户ID一致
     * @param order 订单信息
     * @return 是否合法, true 合法,false 不合法
     */
    private boolean isPartnerValid(String order) {
        if (StringUtils.isEmpty(order)) {
            return false;
        }
        
        JSONObject jObjOrder = toJsonObject(order);
        try {
            // A missing partner key throws JSONException and counts as invalid.
            String strPartner = (String) (jObjOrder.get(PARTNER_KEY));

            if (false == partnerId.equals(strPartner)) {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @NonNull
    private JSONObject toJsonObject(String order) {
        String[] arrParams = order.split("&");
        JSONObject jObjOrder = new JSONObject();
        String[] arrValue = null;
        String strKey = null;
        String strValue = null;
        for (String param : arrParams) {
            arrValue = param.split("=");
            // Only pairs that split into exactly two parts are kept, so a value containing '=' is
            // dropped.
            if (2 == arrValue.length) {
                strKey = arrValue[0];
                strValue = arrValue[1];
                try {
                    // The value is cut between its first and last double quote: partner="123"
                    // stores 123. With no quotes substring(0, -1) throws, and with one quote the
                    // end precedes the start; both are caught below and that key is skipped.
                    jObjOrder.put(strKey, strValue.substring(strValue.indexOf("\"") + 1, 
                            strValue.lastIndexOf("\"")));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    AppLogger.debug(TAG, "字符串操作异常");
                    e.printStackTrace();
                }
            }
        }
                
        AppLogger.debug(TAG, "JsonObject : " + jObjOrder.toString());
        return jObjOrder;
    }

    
}
