/*
 * Pushes the activity's currentChart into its WebView by serializing it with Gson and calling the
 * page's JavaScript updateChat function with that JSON.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.google.gson.Gson;

class ChatUpdateRunnable implements Runnable {
    final BehaviorLeaderViewActivity activity;

    ChatUpdateRunnable(BehaviorLeaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.webView.loadUrl("javascript:updateChat(" + (new Gson()).toJson(this.activity.currentChart) + ")");
    }
}
