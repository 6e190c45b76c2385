/*
 * On click, reloads the activity's web view and then hides its error view.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.view.View;

import com.qualatec.appframework.log.AppLogger;

class ReloadClickListener implements View.OnClickListener {

    final WebActivity activity;

    ReloadClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppLogger.debug(WebActivity.LOG_TAG, "reload: " + activity.mWebView.getUrl());
        // With no current URL nothing loaded, so reload would have nothing to repeat; the stored
        // failing URL is loaded instead.
        if (activity.mWebView.getUrl() == null) { // Load Error
            activity.mWebView.loadUrl(activity.failingUrl);
        } else {
            activity.mWebView.reload();
        }
        activity.mErrorView.setVisibility(View.GONE);
    }
}
