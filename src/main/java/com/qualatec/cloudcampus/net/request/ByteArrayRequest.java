/*
 * Fetches a URL with an HTTP GET through Volley and hands the raw response bytes, undecoded, to a
 * single listener.
 */
package com.qualatec.cloudcampus.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class ByteArrayRequest extends Request<byte[]> {

    private final Response.Listener<byte[]> listener;

    private final String url;

    public ByteArrayRequest(String url, Response.Listener<byte[]> listener) {
        super(Method.GET, url, null);
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        return toSuccessResponse(response);
    }

    @Override
    protected void deliverResponse(byte[] response) {
        notifyListener(response);
    }

    /**
     * Protected so a subclass can intercept the bytes before the listener sees them, or replace
     * the listener call.
     */
    protected void notifyListener(byte[] urlcontent) {
        listener.onResponse(urlcontent);
    }

    private Response<byte[]> toSuccessResponse(NetworkResponse response) {
        return Response.success(
                response.data,
                HttpHeaderParser.parseCacheHeaders(response));
    }

}
