/*
 * Error callback for the crash-record load: it hides the dialog, empties the list, ends the
 * pull-to-refresh state, logs the stack trace and shows a failure toast.
 */
package com.qualatec.cloudcampus.module.debug;

import android.util.Log;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class CrashLogErrorAction implements Action1<Throwable> {
    final RecentLogActivity activity;

    CrashLogErrorAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        onCrashReadFailed(t);
    }

    public void onCrashReadFailed(Throwable t) {
        AppLogger.debug(RecentLogActivity.LOG_TAG, "read crash log file failed!");
        activity.dismissProgressDialog();
        // Clearing the adapter means a failed reload leaves no stale rows from the earlier source
        // on screen.
        activity.adapter.clear();
        activity.mListView.stopRefresh();
        AppLogger.error(RecentLogActivity.LOG_TAG, Log.getStackTraceString(t));
        ToastUtil.show((CharSequence) "查询Crash失败");
    }
}
