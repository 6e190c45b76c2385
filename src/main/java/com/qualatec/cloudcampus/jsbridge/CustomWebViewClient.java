package com.qualatec.cloudcampus.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

/**
 * The web view client of a BridgeHost: catches the bridge's yy:// addresses, loads the bridge
 * script into each loaded page, and tells the screen (WebViewCallback) about history, title and
 * load errors.
 */
public class CustomWebViewClient extends WebViewClient {
    static final String BRIDGE_SCHEME = "yy://";

    final BridgeHost host;
    /**
     * Set through BridgeHost.setWebViewCallback and null until then; every use checks for null
     * first.
     */
    WebViewCallback callback;

    CustomWebViewClient(BridgeHost host) {
        this.host = host;
    }

    /**
     * The screen showing the page.
     */
    public interface WebViewCallback {
        /** The page history changed. */
        void handleBack();

        /** A page finished loading. */
        void refreshTitle();

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith(BridgeHost.RETURN_PREFIX)) {
            host.handleReturnData(url);
            // Returning true keeps the WebView from trying to load the bridge's own address.
            return true;
        }
        if (url.startsWith(BRIDGE_SCHEME)) {
            host.flushMessageQueue();
            return true;
        }
        // Other URLs keep WebViewClient's default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only a null queue is replaced, so messages already waiting are kept.
        if (host.startupMessages == null) {
            host.startupMessages = new ArrayList<>();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The bridge script goes in on every finished load, because each new page starts without
        // it.
        host.onPageLoaded();
        if (callback != null) {
            callback.refreshTitle();
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (callback != null) {
            callback.handleBack();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback != null) {
            callback.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
