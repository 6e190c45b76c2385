/*
 * Process-wide HTTP entry point built on Volley: start() fills the singleton with two started
 * request queues, one for API requests and one for images, each with its own disk cache, plus an
 * ImageLoader over the image queue backed by BitmapMemoryCache. addToRequestQueue copies default
 * headers from the HttpConfig onto requests implementing RequestConfig.HeaderSetter and then
 * enqueues them; loadImage passes a URL and a view-setting listener to the ImageLoader. The
 * getters throw IllegalStateException until start() has run, so it must come first.
 */
package com.bugtags.library.network;

import android.app.Application;
import android.os.Build;
import android.widget.ImageView;

import com.bugtags.library.biz.AppState;
import com.bugtags.library.ui.rounded.CircleImageView;
import com.bugtags.library.utils.CachePaths;
import com.bugtags.library.utils.DebugLog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public class CachedHttpClient {
    private RequestQueue requestQueue;
    private Application application;
    private RequestQueue imageRequestQueue;
    private ImageLoader imageLoader;

    private HttpConfig config;

    /**
     * Holder idiom: the instance is created once, on the first getInstance() call, guarded by JVM
     * class-initialisation locking.
     */
    private static class InstanceHolder {
        private static final CachedHttpClient INSTANCE = new CachedHttpClient();
    }

    public static CachedHttpClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RequestQueue createRequestQueue(String basePath, int cacheSize, boolean isImage) {
        File cacheDir = new File(basePath);
        com.android.volley.toolbox.HttpStack stack;
        // Below API 9 a plain HurlStack is used as well (the SDK no longer holds
        // AndroidHttpClient). Only the non-image queue passes the default SSL socket factory.
        if (Build.VERSION.SDK_INT >= 9) {
            stack = new com.android.volley.toolbox.HurlStack(null,
                    isImage ? null : HttpsURLConnection.getDefaultSSLSocketFactory());
        } else {
            stack = new com.android.volley.toolbox.HurlStack();
        }
        BasicNetwork network = new BasicNetwork(stack);
        // The disk cache lives under basePath, capped at cacheSize bytes; start() launches the
        // dispatcher threads so requests added later run without further calls.
        RequestQueue _requestQueue = new RequestQueue(new DiskBasedCache(cacheDir, cacheSize), network);
        _requestQueue.start();
        return _requestQueue;
    }

    public static void start(Application app, HttpConfig httpConfig) {
        getInstance().init(app, httpConfig);
    }

    public CachedHttpClient() {}

    public static void loadImage(ImageView imageView, String str) {
        DebugLog.log("CachedHttp", "str: " + str);
        // Volley's ImageLoader.get must run on the main thread; a memory-cache hit reaches the
        // listener immediately.
        getInstance().getImageLoader().get(str, new ImageViewResponseListener(imageView));
    }

    /**
     * A null header value makes StringRequest and MultipartRequest remove that header; with no
     * config or no header map nothing is set.
     */
    private void applyHeaders(RequestConfig.HeaderSetter headerSetter) {
        if (config != null) {
            HashMap hashMap = config.getHeaders();
            if (hashMap != null) {
                Iterator iterator = hashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String temp = (String) iterator.next();
                    headerSetter.setHeader(temp, (String) hashMap.get(temp));
                }
            }
        }
    }

    public static void loadImage(CircleImageView imageView, String str) {
        DebugLog.log("CachedHttp", "str: " + str);
        getInstance().getImageLoader().get(str, new CircleImageResponseListener(imageView));
    }

    public static void addToRequestQueue(Request request) {
        // Headers go on before add() so they are in place when a dispatcher thread takes the
        // request.
        if (request instanceof RequestConfig.HeaderSetter) {
            getInstance().applyHeaders((RequestConfig.HeaderSetter) request);
        }
        getInstance().getRequestQueue().add(request);
    }

    private void init(Application app, HttpConfig httpConfig) {
        application = app;
        // A default config also resets the static HttpConfig.baseUrl, since every HttpConfig
        // constructor writes it.
        if (httpConfig == null) {
            httpConfig = new HttpConfig.HttpConfigBuilder().build();
        }
        VolleyLog.DEBUG = AppState.isLogEnabled();
        config = httpConfig;
        // 5 * 1024 * 1024 = 5,242,880 bytes here; the image queue below gets 4 * 10 * 1024 * 1024
        // = 41,943,040 bytes.
        requestQueue = createRequestQueue(CachePaths.getRequestCachePath(), 5 * 1024 * 1024, false);
        imageRequestQueue = createRequestQueue(CachePaths.getImageCachePath(), 4 * 10 * 1024 * 1024, true);
        imageLoader = new ImageLoader(imageRequestQueue, new BitmapMemoryCache(this));
    }

    public void setConfig(HttpConfig httpConfig) {
        config = httpConfig;
    }

    public RequestQueue getRequestQueue() throws IllegalStateException {
        if (requestQueue == null) {
            throw new IllegalStateException("CachedHttp.start should be call before any other operation");
        } else {
            return requestQueue;
        }
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            throw new IllegalStateException("CachedHttp.start should be call before any other operation");
        } else {
            return imageLoader;
        }
    }
}
