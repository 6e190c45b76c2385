/*
 * Error handler for an Rx request on the home screen: on failure it hides the home fragment's
 * topicFrame and writes a debug log.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class NewsErrorCallback implements Action1<Throwable> {

    final NewsHomeFragment fragment;

    NewsErrorCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable e) {
        fragment.topicFrame.setVisibility(View.GONE);
        AppLogger.debug("error ");
    }
}
