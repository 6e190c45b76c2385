/*
 * Builds and queues every request to the report server through the shared CachedHttpClient queue.
 * headers() reads the app key, token and locale from AppState at the moment it is called, and
 * reset() installs them with the base address as the client's config, so it has to run again
 * whenever the token or locale changes. sendIssue, login and loadProject each build a request from
 * only a path and a method and hand it to the queue. Replies come back only through the listener
 * and error listener the caller passes in.
 */
package com.bugtags.library.rest;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bugtags.library.biz.AppState;
import com.bugtags.library.network.CachedHttpClient;
import com.bugtags.library.network.HttpConfig;
import com.bugtags.library.network.MultipartRequest;
import com.bugtags.library.network.RequestConfig;
import com.bugtags.library.network.StringRequest;

import java.io.File;
import java.util.HashMap;

/**
 * Calls to the report server, whose base address is the serverUrl option: sending a report,
 * signing in and loading the user's project. Every request carries the app key, the login token
 * (when signed in) and the locale.
 */
public class RestClient {

    private RestClient() {
    }

    /**
     * The headers for the current state.
     */
    public static HashMap headers() {
        // A new map is built on each call, so the headers show AppState as it is right now.
        HashMap headers = new HashMap();
        headers.put("X-App-Key", AppState.getAppKey());
        // The token header is left out when the token is null or empty, so a signed-out client
        // sends only the key and, if set, the locale.
        if (!TextUtils.isEmpty(AppState.getToken())) {
            headers.put("X-Token", AppState.getToken());
        }
        if (AppState.getLocale() != null) {
            headers.put("Accept-Language", AppState.getLocale());
        }
        return headers;
    }

    /**
     * Builds the headers again from the current state (after signing in or out), for requests
     * queued from now on.
     */
    public static void reset() {
        // Only headers built here reach the client, so a change to AppState has no effect on
        // requests until this runs again.
        CachedHttpClient.getInstance().setConfig(new HttpConfig.HttpConfigBuilder()
                .setBaseUrl(HttpConfig.baseUrl).setHeaders(headers()).build());
    }

    /**
     * Posts one report: its JSON as the "issue" field and, if there is one, the screenshot file.
     */
    public static void sendIssue(String report, File screenshot, Response.Listener listener,
            Response.ErrorListener errorListener) {
        MultipartRequest request = new MultipartRequest(new RequestConfig.RequestConfigBuilder()
                .setPath("issues").setMethod(Request.Method.POST).build(), listener, errorListener);
        request.addField("issue", report);
        // If screenshot is null or the file is gone, the report is sent alone instead of failing.
        if (screenshot != null && screenshot.exists()) {
            request.addFile("screenshot", screenshot);
        }
        CachedHttpClient.addToRequestQueue(request);
    }

    /**
     * The answer holds "token" and "user".
     */
    public static void login(String email, String password, Response.Listener listener,
            Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(new RequestConfig.RequestConfigBuilder()
                .setPath("login").setMethod(Request.Method.POST).build(), listener, errorListener);
        // Email and password go as plain request parameters of the POST, not as headers.
        request.addParam("email", email);
        request.addParam("password", password);
        CachedHttpClient.addToRequestQueue(request);
    }

    /**
     * The answer is the project: its "config" and its "members".
     */
    public static void loadProject(Response.Listener listener, Response.ErrorListener errorListener) {
        // No method is set here, so the request uses the builder's default.
        CachedHttpClient.addToRequestQueue(new StringRequest(new RequestConfig.RequestConfigBuilder()
                .setPath("project").build(), listener, errorListener));
    }
}
