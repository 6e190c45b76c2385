/*
 * Error handler for an RxJava subscription on the class behavior count screen. It casts the
 * emitted object to Throwable, refreshes the activity's empty view, then logs the message under
 * the tag "error".
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.log.AppLogger;

class BehaviorCountErrorAction implements rx.functions.Action1 {
    final BehaviorClassInfoActivity activity;

    BehaviorCountErrorAction(BehaviorClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object throwable) {
        this.onError((Throwable) throwable);
    }

    public void onError(Throwable e) {
        this.activity.updateEmptyView();
        AppLogger.debug("error", e.getMessage());
    }
}
