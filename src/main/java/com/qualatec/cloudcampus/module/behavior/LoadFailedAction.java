/*
 * Rx error callback for the teacher check activity's report load. It closes the progress dialog,
 * then logs the error message at debug level if an error was given.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;

class LoadFailedAction implements rx.functions.Action1<Throwable> {
    @Override
    public void call(Throwable t) {
        onReportLoadFailed(t);
    }

    LoadFailedAction(BehaviorTeacherCheckActivity activity) {
        super();
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    public void onReportLoadFailed(final Throwable err) {
        // The dialog is dismissed before the null check, so it closes even when the Throwable is
        // null.
        activity.dismissProgressDialog();
        if (err != null) {
            AppLogger.debug(BehaviorTeacherCheckActivity.LOG_TAG, err.getMessage());
        }
    }

    final BehaviorTeacherCheckActivity activity;
}
