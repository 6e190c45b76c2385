/*
 * Error handler for the merged rank stream. Only a CompositeException, which mergeDelayError
 * raises when both sources failed, dismisses the progress dialog; any single error is only logged.
 */
package com.qualatec.cloudcampus.module.garden;

import com.qualatec.appframework.log.AppLogger;

import rx.exceptions.CompositeException;
import rx.functions.Action1;

class RankErrorAction implements Action1<Throwable> {
    final GardenerRankListActivity activity;

    RankErrorAction(GardenerRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onRankError(throwable);
    }

    public void onRankError(Throwable t) {
        if (t instanceof CompositeException) {
            activity.dismissProgressDialog();
        } else {
            AppLogger.debug(GardenerRankListActivity.TAG, "get data error: " + t);
        }
    }
}
