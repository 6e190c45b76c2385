/*
 * Error handler for a top-news request that only writes a debug log; the refresh indicator and the
 * displayed list stay as they were.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class NewsTopErrorCallback implements Action1<Throwable> {

    final NewsHomeFragment fragment;

    NewsTopErrorCallback(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onTopError(throwable);
    }

    public void onTopError(Throwable e) {
        AppLogger.debug("get data error");
    }
}
