/*
 * Models one message on the JavaScript bridge as five optional string fields and converts it to
 * and from JSON. A request carries a handler name, data and optionally a callback id. A reply
 * carries a response id equal to that callback id, plus response data. toJson writes every field
 * under a fixed key, and fromJson and parseList read them back, leaving absent keys null. All
 * three print a stack trace on a JSON error instead of throwing.
 */
package com.qualatec.cloudcampus.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {

    /**
     * Key names shared by toJson and both parsers, so the JSON layout is defined in one place.
     */
    private static final String KEY_CALLBACK_ID = "callbackId";
    private static final String KEY_RESPONSE_ID = "responseId";
    private static final String KEY_RESPONSE_DATA = "responseData";
    private static final String KEY_DATA = "data";
    private static final String KEY_HANDLER_NAME = "handlerName";

    private String callbackId;

    private String responseId;

    private String responseData;

    private String data;

    private String handlerName;

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    /**
     * org.json's put drops a key whose value is null, so unset fields are left out of the output
     * rather than written as null. The result is null only if a put throws.
     */
    public String toJson() {
        String str = null;
        JSONObject jo = new JSONObject();
        try {
            jo.put(KEY_CALLBACK_ID, getCallbackId());
            jo.put(KEY_DATA, getData());
            jo.put(KEY_HANDLER_NAME, getHandlerName());
            jo.put(KEY_RESPONSE_DATA, getResponseData());
            jo.put(KEY_RESPONSE_ID, getResponseId());
            str = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * A malformed string yields a message with every field null instead of an exception. If
     * parsing fails partway, fields set before the failure are kept. getString turns non-string
     * values such as numbers into their string form.
     */
    public static BridgeMessage fromJson(String jsonStr) {
        BridgeMessage msg = new BridgeMessage();

        try {
            JSONObject jo = new JSONObject(jsonStr);
            msg.setHandlerName(jo.has(KEY_HANDLER_NAME) ? jo.getString(KEY_HANDLER_NAME) : null);
            msg.setCallbackId(jo.has(KEY_CALLBACK_ID) ? jo.getString(KEY_CALLBACK_ID) : null);
            msg.setResponseData(jo.has(KEY_RESPONSE_DATA) ? jo.getString(KEY_RESPONSE_DATA) : null);
            msg.setResponseId(jo.has(KEY_RESPONSE_ID) ? jo.getString(KEY_RESPONSE_ID) : null);
            msg.setData(jo.has(KEY_DATA) ? jo.getString(KEY_DATA) : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Parses a JSON array of message objects. On an error it stops and returns what was parsed so
     * far, so the result is never null. Example: a three-element array whose second element is not
     * an object gives a list holding one message, and an invalid array gives an empty list.
     */
    public static List<BridgeMessage> parseList(String jsonStr) {
        List<BridgeMessage> msgList = new ArrayList<BridgeMessage>();

        try {
            JSONArray ja = new JSONArray(jsonStr);
            for (int i = 0; i < ja.length(); i++) {
                BridgeMessage msg = new BridgeMessage();

                JSONObject jo = ja.getJSONObject(i);
                msg.setHandlerName(jo.has(KEY_HANDLER_NAME) ? jo.getString(KEY_HANDLER_NAME) : null);
                msg.setCallbackId(jo.has(KEY_CALLBACK_ID) ? jo.getString(KEY_CALLBACK_ID) : null);
                msg.setResponseData(jo.has(KEY_RESPONSE_DATA) ? jo.getString(KEY_RESPONSE_DATA) : null);
                msg.setResponseId(jo.has(KEY_RESPONSE_ID) ? jo.getString(KEY_RESPONSE_ID) : null);
                msg.setData(jo.has(KEY_DATA) ? jo.getString(KEY_DATA) : null);
                msgList.add(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgList;
    }
}
