/*
 * Opens a URL, fixed when the listener is built, in WebActivity, using the page's host activity as
 * the Context.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;

class UrlClickListener implements View.OnClickListener {
    final NoticeListPager activity;
    final String url;
    UrlClickListener(NoticeListPager activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The URL is captured at construction, so each link needs its own listener.
        WebActivity.start((Context) activity.activity, url);
    }
}
