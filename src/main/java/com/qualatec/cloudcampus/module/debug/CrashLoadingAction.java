/*
 * Rx subscribe hook that shows the activity's progress dialog when a crash-record load starts.
 */
package com.qualatec.cloudcampus.module.debug;

import rx.functions.Action0;

class CrashLoadingAction implements Action0 {
    final RecentLogActivity activity;

    CrashLoadingAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showProgressDialog("加载日志中……");
    }
}
