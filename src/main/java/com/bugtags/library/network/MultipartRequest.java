/*
 * Volley request that uploads a multipart/form-data body built with mimecraft and parses the text
 * reply into a Storage for the listener. Fields and files are added to a Multipart.Builder;
 * queueing the request calls setRequestQueue, which freezes the builder into body, and the header,
 * body and content-type methods then read that frozen body. Cache headers come from
 * CacheHeaderParser when the config's policy is ACTIVE, otherwise from Volley's HttpHeaderParser.
 */
package com.bugtags.library.network;

import com.squareup.mimecraft.Multipart;
import com.squareup.mimecraft.Part;
import com.bugtags.library.utils.DebugLog;
import com.bugtags.library.utils.Storage;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MultipartRequest extends Request implements RequestConfig.HeaderSetter {
    private Response.Listener listener;
    private RequestConfig config;
    private HashMap headers = new HashMap();
    private Multipart.Builder bodyBuilder = new Multipart.Builder().type(Multipart.Type.FORM);
    /**
     * Null until finishBody() runs.
     */
    private Multipart body;

    public MultipartRequest(RequestConfig requestConfig, Response.Listener bResponseListener, Response.ErrorListener errorListener) {
        // requestConfig is dereferenced here, so config is never null afterwards.
        super(requestConfig.getMethod(), requestConfig.getUrl(), errorListener);
        config = requestConfig;
        listener = bResponseListener;
    }

    private void finishBody() {
        body = bodyBuilder.build();
    }

    /**
     * Parts added after this call never reach the body; getHeaders(), getBody() and getBodyContentType() dereference body, so this
     * must have run before they are called.
     */
    @Override
	public Request setRequestQueue(RequestQueue requestQueue) {
        finishBody();
        return super.setRequestQueue(requestQueue);
    }

    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, defaulting to UTF-8; an unknown
            // charset name throws UnsupportedEncodingException, which becomes a ParseError for the
            // error listener.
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
     * The cast holds because parseNetworkResponse only builds successes around Storage.parse
     * results.
     */
    protected void deliverResponse(Object response) {
        this.deliver((Storage) response);
    }

    public void addFile(String key, File file) {
        addFile(key, file, null);
    }

    /**
     * Type precedence: the file extension beats the argument, which beats the octet-stream
     * default. For example, "shot.jpg" with "text/plain" sends image/jpeg, while "SHOT.PNG" keeps
     * the caller's type because endsWith is case-sensitive.
     */
    public void addFile(String key, File file, String contentType) {
		if (contentType == null || contentType.equals("")) {
			contentType = "application/octet-stream";
		}
        if (file.getName().endsWith(".png")) {
            contentType = "image/png";
        }
		if (file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg")) {
			contentType = "image/jpeg";
		}

        // For key "file" and a file named "a.png", the disposition reads: form-data; name="file";
        // filename="a.png".
        bodyBuilder.addPart(new Part.Builder()
                .contentDisposition(String.format("form-data; name=\"%s\"; filename=\"%s\"", key, file.getName()))
                .contentType(contentType).body(file).build());
    }

	/**
	 * Adds a text/plain form part; like addFile, it must be called before queueing.
	 */
	public void addField(String key, String value) {
		bodyBuilder.addPart(new Part.Builder()
						.contentDisposition("form-data; name=\"" + key + "\";")
						.contentType("text/plain")
						.body(value)
						.build());
	}

    /**
     * Body headers are merged in but Content-Type is dropped, since getBodyContentType() reports it from the body.
     * The merge repeats on each call into the same map, later values overwriting.
     */
    public Map getHeaders() throws com.android.volley.AuthFailureError {
        headers.putAll(body.getHeaders());
        headers.remove("Content-Type");
        DebugLog.log("headers: ", headers);
        return headers;
    }

    /**
     * A null value removes the header; body headers merged in getHeaders() override same-named
     * entries set here.
     */
    public void setHeader(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    /**
     * Serialises the whole body in memory, so file contents are held fully in RAM. On IOException
     * the stack trace is printed and super.getBody() is returned instead.
     */
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            body.writeBodyTo(output);
            DebugLog.log(this, "body: ", output.toString());
            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return super.getBody();
        }
    }

    /**
     * Taken from the built body, matching the header removed in getHeaders().
     */
    @Override
	public String getBodyContentType() {
        return (String) body.getHeaders().get("Content-Type");
    }
}
