/*
 * A WebView with JavaScript on and its own CustomWebViewClient, holding the native half of the
 * bridge state: page-callable handlers, callbacks waiting for answers, and a startup queue.
 * Outgoing messages pass through sendMessage, which queues them while startupMessages is non-null
 * and otherwise runs them in the page at once. Each page start reopens that queue, and each page
 * finish injects the script and drains it. Every script, whether a message, a fetch or the script
 * itself, goes through runScript, which moves itself to the main thread.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.qualatec.appframework.log.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The web view of the JS bridge. Native code registers handlers by name for the page to call and
 * calls the page's handlers; both sides answer through callbacks. The page side is the script
 * WebViewJavascriptBridge.js, loaded into every page: it queues its messages and signals them with
 * a yy:// address, which CustomWebViewClient catches, and the queue then comes back as JSON to
 * MessageDispatcher. Messages sent before the page has the script wait until it is loaded.
 */
public class BridgeHost extends WebView {
    static final String BRIDGE_SCRIPT = "WebViewJavascriptBridge.js";
    static final String FETCH_QUEUE = "_fetchQueue";
    /**
     * Built from FETCH_QUEUE, so the URL prefix and the callback key used for queue fetches are
     * always the same name.
     */
    static final String RETURN_PREFIX = "yy://return/" + FETCH_QUEUE + "/";

    /**
     * Callbacks waiting for answers, keyed by callback id; FETCH_QUEUE also serves as a key here
     * for the one pending queue fetch.
     */
    final Map<String, BridgeCallback> callbacks = new HashMap<>();
    /**
     * Registering a second handler under a name replaces the first.
     */
    final Map<String, JsBridgeHandler> handlers = new HashMap<>();
    /**
     * Stays a DefaultBridgeHandler until setDefaultHandler replaces it.
     */
    JsBridgeHandler defaultHandler = new DefaultBridgeHandler();
    final CustomWebViewClient client = new CustomWebViewClient(this);
    /** Messages waiting for the page's script; null once it is loaded. */
    List<BridgeMessage> startupMessages = new ArrayList<>();
    /**
     * Raised for each call that wants an answer; together with the current time it keeps callback
     * ids distinct.
     */
    private long uniqueId = 0;

    public BridgeHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(client);
    }

    public void setDefaultHandler(JsBridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, JsBridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setWebViewCallback(CustomWebViewClient.WebViewCallback callback) {
        client.callback = callback;
    }

    /**
     * Sends data to the page's default handler.
     */
    public void send(String data) {
        callHandler(null, data, null);
    }

    /**
     * Calls the page's handler handlerName with data; its answer goes to responseCallback.
     */
    public void callHandler(String handlerName, String data, BridgeCallback responseCallback) {
        BridgeMessage msg = new BridgeMessage();
        msg.setHandlerName(handlerName);
        msg.setData(data);
        if (responseCallback != null) {
            // For example, the third call with a callback, made at millis 5000, gets the id
            // JAVA_CB_3_5000; calls without a callback get no id and use no number.
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            callbacks.put(callbackId, responseCallback);
            msg.setCallbackId(callbackId);
        }
        sendMessage(msg);
    }

    /**
     * Hands msg to the page now, or once its script is loaded.
     */
    void sendMessage(BridgeMessage msg) {
        // Non-null means the page's script is not loaded yet, so the message waits and keeps its
        // order.
        if (startupMessages != null) {
            startupMessages.add(msg);
        } else {
            // JSONObject.quote makes the message JSON a JavaScript string literal, escaping quotes
            // and backslashes so the call stays valid script.
            runScript("WebViewJavascriptBridge._handleMessageFromNative("
                    + JSONObject.quote(msg.toJson()) + ");");
        }
    }

    /**
     * The page has messages queued: ask for them; MessageDispatcher takes the answer.
     */
    void flushMessageQueue() {
        // Each fetch replaces the FETCH_QUEUE entry, so only the latest dispatcher receives the
        // answer.
        callbacks.put(FETCH_QUEUE, new MessageDispatcher(this));
        runScript("WebViewJavascriptBridge._fetchQueue();");
    }

    /**
     * The page's queue, sent as yy://return/_fetchQueue/ followed by the encoded JSON list.
     */
    void handleReturnData(String url) {
        // The entry is removed, not read, so one fetch answer is used once; a return URL without a
        // new fetch finds no dispatcher and is dropped.
        BridgeCallback dispatcher = callbacks.remove(FETCH_QUEUE);
        if (dispatcher != null && url.startsWith(RETURN_PREFIX)) {
            // Uri.decode turns the encoded tail back into the JSON text of the page's queue.
            dispatcher.onResponse(Uri.decode(url.substring(RETURN_PREFIX.length())));
        }
    }

    /**
     * Loads the bridge script into the page just loaded and sends what waited for it.
     */
    void onPageLoaded() {
        // The \A delimiter matches only at the start of input, so next returns the whole asset as
        // one token; an empty file runs an empty script.
        try (InputStream in = getContext().getAssets().open(BRIDGE_SCRIPT);
                Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            runScript(scanner.hasNext() ? scanner.next() : "");
        } catch (IOException e) {
            AppLogger.error(WebActivity.LOG_TAG, "load " + BRIDGE_SCRIPT + " failed", e);
        }
        // The field is cleared before the loop, so sendMessage inside it runs each message right
        // away instead of queueing it again.
        List<BridgeMessage> waiting = startupMessages;
        startupMessages = null;
        // A second finish without a new start finds null here and resends nothing.
        if (waiting != null) {
            for (BridgeMessage msg : waiting) {
                sendMessage(msg);
            }
        }
    }

    private void runScript(final String script) {
        // WebView calls belong on the main thread; from any other thread the call posts itself to
        // the view's queue and runs there later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> runScript(script));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            loadUrl("javascript:" + script);
        }
    }
}
