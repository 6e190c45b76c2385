/*
 * RxJava error handler for the leader view. It casts the emitted object to Throwable and only logs
 * its message under the activity's tag, leaving the screen unchanged.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.log.AppLogger;

class BehaviorLeaderErrorAction implements rx.functions.Action1 {
    final BehaviorLeaderViewActivity activity;

    BehaviorLeaderErrorAction(BehaviorLeaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object throwable) {
        this.onError((Throwable) throwable);
    }

    public void onError(Throwable e) {
        AppLogger.debug(BehaviorLeaderViewActivity.LOG_TAG, e.getMessage());
    }
}
