/*
 * Volley request for form-style calls whose text reply is parsed into a Storage for the listener.
 * Headers and params are plain maps filled by setHeader and addParam before queueing; Volley's
 * default getBody encodes getParams() as URL-encoded form data for methods that carry a body.
 * Cache headers follow the policy, as in MultipartRequest.
 */
package com.bugtags.library.network;

import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request whose body text is parsed into Storage. getHeaders() returns the live header map and getParams() the live
 * param map, so later edits show through.
 */
public class StringRequest extends Request implements RequestConfig.HeaderSetter {
    private Response.Listener listener;
    private RequestConfig config;
    private HashMap headers = new HashMap();
    private HashMap params = new HashMap();

    public StringRequest(RequestConfig requestConfig, Response.Listener bResponseListener, Response.ErrorListener errorListener) {
        // requestConfig is dereferenced here, so the null checks on config below are always true.
        super(requestConfig.getMethod(), requestConfig.getUrl(), errorListener);
        this.listener = bResponseListener;
        this.config = requestConfig;
    }

    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the response headers, UTF-8 by default; an unknown one
            // becomes a ParseError.
            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            DebugLog.log("response: ", str);
            if (config != null && config.getPolicy().getState() == RequestPolicy.PolicyState.ACTIVE) {
                return Response.success(Storage.parse(str), CacheHeaderParser.parseCacheHeaders(config, response));
            } else {
                return Response.success(Storage.parse(str), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        return config != null && config.getUrlOverride() != null ? config.getUrlOverride() : super.getUrl();
    }

    protected void deliver(Storage str) {
        listener.onResponse(str);
    }

    /**
     * The cast holds since only Storage values reach success responses.
     */
    protected void deliverResponse(Object response) {
        this.deliver((Storage) response);
    }

    /**
     * A repeated key overwrites the earlier value; params are only sent for methods with a body,
     * such as POST.
     */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public HashMap getParamMap() {
        return params;
    }

    public Map getHeaders() throws com.android.volley.AuthFailureError {
        DebugLog.log("headers: ", headers);
        return headers;
    }

    @Override
    public void setHeader(String name, String value) {
        // Called by CachedHttpClient.applyHeaders; a null value removes the header instead of
        // storing null.
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    public Map getParams() throws com.android.volley.AuthFailureError {
        return getParamMap();
    }
}
