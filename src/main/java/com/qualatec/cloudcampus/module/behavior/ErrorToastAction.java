/*
 * Rx error callback for the teacher check activity. Each Throwable goes to showError, which writes
 * its message to the debug log under the activity's log tag and ignores a null error.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;

class ErrorToastAction implements rx.functions.Action1<Throwable> {
    @Override
    public void call(Throwable t) {
        showError(t);
    }

    ErrorToastAction(BehaviorTeacherCheckActivity ctivity) {
        super();
        this.ctivity = ctivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    public void showError(final Throwable err) {
        if (err != null) {
            AppLogger.debug(BehaviorTeacherCheckActivity.LOG_TAG, err.getMessage());
        }
    }

    final BehaviorTeacherCheckActivity ctivity;
}
