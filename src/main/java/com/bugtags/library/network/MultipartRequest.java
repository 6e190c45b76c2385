package com.bugtags.library.network;

import com.bugtags.library.network.mimecraft.Multipart;
import com.bugtags.library.network.mimecraft.Part;
import com.bugtags.library.utils.DebugLog2;
import com.bugtags.library.utils.Storage;
import com.bugtags.library.vender.volley.NetworkResponse;
import com.bugtags.library.vender.volley.n;
import com.bugtags.library.vender.volley.Request;
import com.bugtags.library.vender.volley.RequestQueue;
import com.bugtags.library.vender.volley.Response;
import com.bugtags.library.vender.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Form-data multipart request. Parts collect in bodyBuilder and are frozen into body when the
 * request is given a queue.
 */
public class MultipartRequest extends Request implements RequestConfig.HeaderSetter {
    private Response.Listener listener;
    private RequestConfig config;
    private HashMap headers = new HashMap();
    private Multipart.Builder bodyBuilder = new Multipart.Builder().type(Multipart.Type.FORM);
    private Multipart body;

    public MultipartRequest(RequestConfig requestConfig, Response.Listener bResponseListener, Response.ErrorListener errorListener) {
        super(requestConfig.getMethod(), requestConfig.getUrl(), errorListener);
        config = requestConfig;
        listener = bResponseListener;
    }

    private void finishBody() {
        body = bodyBuilder.build();
    }

    /**
     * Parts added after this call never reach the body; b(), c() and e() dereference body, so this
     * must have run before they are called.
     */
    @Override
	public Request setRequestQueue(RequestQueue requestQueue) {
        finishBody();
        return super.setRequestQueue(requestQueue);
    }

    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String str = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            DebugLog2.log("response: ", str);
            if (config != null && config.getPolicy().getState() == RequestPolicy.PolicyState.ACTIVE) {
                return Response.success(Storage.parse(str), CacheHeaderParser.parseCacheHeaders(config, response));
            } else {
                return Response.success(Storage.parse(str), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new n(e));
        }
    }

    @Override
	public String a() {
        return config != null && config.getUrlOverride() != null ? config.getUrlOverride() : super.a();
    }

    protected void deliver(Storage str) {
        listener.onResponse(str);
    }

    protected void deliverResponse(Object response) {
        this.deliver((Storage) response);
    }

    public void addFile(String key, File file) {
        addFile(key, file, null);
    }

    /**
     * The file extension overrides the given type: a.png is sent as image/png whatever was passed.
     * The checks are case-sensitive, so a.PNG keeps the given or default type.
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

        bodyBuilder.addPart(new Part.Builder()
                .b(String.format("form-data; name=\"%s\"; filename=\"%s\"", key, file.getName()))
                .a(contentType).body(file).build());
    }

	public void addField(String key, String value) {
		bodyBuilder.addPart(new Part.Builder()
						.b("form-data; name=\"" + key + "\";")
						.a("text/plain")
						.c(value)
						.build());
	}

    /**
     * Body headers are merged in but Content-Type is dropped, since e() reports it from the body.
     * The merge repeats on each call into the same map, later values overwriting.
     */
    public Map b() throws com.bugtags.library.vender.volley.AuthFailureError {
        headers.putAll(body.getHeaders());
        headers.remove("Content-Type");
        DebugLog2.log("headers: ", headers);
        return headers;
    }

    public void setHeader(String name, String value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
    }

    /**
     * Serialises the whole body in memory, so file contents are held fully in RAM. On IOException
     * the stack trace is printed and super.c() is returned instead.
     */
    public byte[] c() throws com.bugtags.library.vender.volley.AuthFailureError {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            body.writeBodyTo(output);
            DebugLog2.log(this, "body: ", output.toString());
            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return super.c();
        }
    }

    /**
     * Taken from the built body, matching the header removed in b().
     */
    @Override
	public String e() {
        return (String) body.getHeaders().get("Content-Type");
    }
}
