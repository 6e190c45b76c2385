/*
 * Rx subscribe hook that shows the progress dialog as a log-file load starts.
 */
package com.qualatec.cloudcampus.module.debug;

import rx.functions.Action0;

class SdcardLoadingAction implements Action0 {
    final RecentLogActivity activity;

    SdcardLoadingAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showProgressDialog("加载日志中……");
    }
}
