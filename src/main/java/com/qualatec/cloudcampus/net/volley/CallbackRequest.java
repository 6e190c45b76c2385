/*
 * Adapts a BaseRequest to Volley. The constructors pick the listeners and the timeout, and getBody
 * builds the encoded bytes once and reuses them. parseNetworkResponse then passes the raw bytes
 * unchanged to deliverResponse. Decoding and validation are left to the listeners, which the
 * shorter constructors take from the BaseRequest itself, so its own listeners see every answer and
 * error.
 */
package com.qualatec.cloudcampus.net.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.net.callback.BaseRequest;

/**
 * Carries one {@link BaseRequest} to the backend: POSTs its encoded envelope to the server
 * address of {@link BackendConfig} and hands the raw answer to the listeners, which are the
 * request's own callback when none are given.
 */
public class CallbackRequest extends Request<byte[]> {
    /**
     * Ten seconds, used by the one-argument constructor.
     */
    private static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

    private final BaseRequest request;
    private final Response.Listener<byte[]> listener;
    private byte[] body;

    public CallbackRequest(BaseRequest request) {
        this(DEFAULT_TIMEOUT_MS, request);
    }

    public CallbackRequest(int timeoutMs, BaseRequest request) {
        this(request, request.newResponseListener(), request.newErrorListener());
        // A max retry count of 0 means a timed-out call fails through the error listener instead
        // of being sent again. The three-argument constructor skips this step and keeps Volley's
        // default retry policy.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public CallbackRequest(BaseRequest request, Response.Listener<byte[]> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, BackendConfig.getServerAddress(), errorListener);
        this.request = request;
        this.listener = listener;
        // Every call goes to the same address, so an answer must never come from the cache.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-thrift";
    }

    /**
     * Built once, so that a retry sends the same request id again.
     */
    @Override
    public synchronized byte[] getBody() {
        // The lazy build happens on first use, usually on Volley's network thread; synchronized
        // keeps two callers from building different request bytes.
        if (body == null) {
            body = request.buildRequestBytes(request.getRequestId());
        }
        return body;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // No cache entry is attached, which matches setShouldCache(false); the bytes are passed on
        // undecoded.
        return Response.success(response.data, null);
    }

    @Override
    protected void deliverResponse(byte[] response) {
        // Hands the undecoded bytes to the listener chosen at construction, which with the short
        // constructors is the BaseRequest's own response listener.
        listener.onResponse(response);
    }
}
