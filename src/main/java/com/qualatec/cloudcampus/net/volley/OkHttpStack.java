/*
 * Runs Volley requests on an OkHttp 2 client. performRequest copies the shared client with
 * per-request timeouts and rebuilds the request's URL, headers, method and body as an OkHttp
 * request. It runs that request synchronously and wraps the answer in an Apache HttpResponse, the
 * type Volley's network layer reads. The helpers methodName and body decide how a Volley method
 * code maps onto OkHttp.
 */
package com.qualatec.cloudcampus.net.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley's HTTP stack on an OkHttp 2 client: each Volley request becomes one OkHttp call, with
 * the request's own timeout, and the answer is handed back in the form Volley reads.
 */
public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The timeouts are set on the clone, so the client given to the constructor keeps its own
        // settings. Concurrent calls with different timeouts therefore do not interfere.
        OkHttpClient callClient = client.clone();
        // The same value bounds connecting, reading and writing separately; with CallbackRequest's
        // 10000 ms, each phase may take up to 10 s.
        int timeoutMs = request.getTimeoutMs();
        callClient.setConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        callClient.setReadTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        callClient.setWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                .url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        // Extra headers are added after the request's own with addHeader, so a name present in
        // both is sent twice rather than replaced.
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        builder.method(methodName(request), body(request));

        // Blocks the calling thread until the response headers arrive; connection failures and
        // timeouts surface as IOException.
        Response response = callClient.newCall(builder.build()).execute();

        BasicHttpResponse httpResponse = new BasicHttpResponse(new BasicStatusLine(
                new ProtocolVersion("HTTP", 1, 1), response.code(), response.message()));
        ResponseBody responseBody = response.body();
        BasicHttpEntity entity = new BasicHttpEntity();
        // The body is handed over as a stream, not read here, so Volley reads it after this method
        // returns.
        entity.setContent(responseBody.byteStream());
        // The length may be -1 when it is unknown, for example for a chunked answer.
        entity.setContentLength(responseBody.contentLength());
        // Null when the answer has no Content-Encoding header.
        entity.setContentEncoding(response.header("Content-Encoding"));
        if (responseBody.contentType() != null) {
            entity.setContentType(responseBody.contentType().toString());
        }
        httpResponse.setEntity(entity);
        Headers headers = response.headers();
        // Headers are copied one by one by index, so repeated names all reach Volley.
        for (int i = 0; i < headers.size(); i++) {
            httpResponse.addHeader(headers.name(i), headers.value(i));
        }
        return httpResponse;
    }

    /**
     * Maps Volley's integer method codes to names. Any code other than POST, PUT or DELETE is sent
     * as GET.
     */
    private static String methodName(Request<?> request) {
        switch (request.getMethod()) {
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            default:
                return "GET";
        }
    }

    /**
     * Only POST and PUT get a body, and every other method gets null. A null body becomes an empty
     * array, so those two methods always carry one. The content type comes from the request, for
     * example application/x-thrift for CallbackRequest.
     */
    private static RequestBody body(Request<?> request) throws AuthFailureError {
        int method = request.getMethod();
        if (method == Request.Method.POST || method == Request.Method.PUT) {
            byte[] body = request.getBody();
            return RequestBody.create(MediaType.parse(request.getBodyContentType()),
                    body == null ? new byte[0] : body);
        }
        return null;
    }
}
