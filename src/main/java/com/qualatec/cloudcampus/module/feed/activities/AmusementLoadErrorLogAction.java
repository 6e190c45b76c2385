/*
 * Rx error callback that logs the full stack trace of a Throwable, formatted by
 * Log.getStackTraceString, at error level under the detail activity's tag.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.util.Log;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class AmusementLoadErrorLogAction implements Action1<Throwable> {
    final AmusementDetailActivity activity;

    AmusementLoadErrorLogAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable e) {
        logLoadError(e);
    }

    public void logLoadError(Throwable e) {
        AppLogger.error(AmusementDetailActivity.TAG, Log.getStackTraceString(e));
    }
}
