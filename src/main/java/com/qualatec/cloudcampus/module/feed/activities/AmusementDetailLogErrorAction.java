/*
 * Rx error callback that writes the full stack trace of a Throwable, formatted by
 * Log.getStackTraceString, to the app logger at error level under the detail activity's tag.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.util.Log;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class AmusementDetailLogErrorAction implements Action1<Throwable> {
    final AmusementDetailActivity activity;

    AmusementDetailLogErrorAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable e) {
        logError(e);
    }

    public void logError(Throwable e) {
        AppLogger.error(AmusementDetailActivity.TAG, Log.getStackTraceString(e));
    }
}
