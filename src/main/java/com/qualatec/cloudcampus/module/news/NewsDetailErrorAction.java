/*
 * Error handler for loading article details; every error is logged under the detail screen's tag.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.net.exception.ApiException;
import com.qualatec.thrift.common.RetCode;

import rx.functions.Action1;

class NewsDetailErrorAction implements Action1<Throwable> {

    private final NewsDetailsActivity activity;

    NewsDetailErrorAction(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        AppLogger.debug(NewsDetailsActivity.TAG, "get newsdetail error~");
        // Only an ApiException carrying the news-not-found code falls back to the URL passed in
        // the intent. Any other error stops after the log line.
        if (t instanceof ApiException&&((ApiException) t).getCode() == RetCode.RetCode_News_Not_Found.getValue()) {
            //加载Url
            activity.loadUrlFromIntent();
        }
    }
}
