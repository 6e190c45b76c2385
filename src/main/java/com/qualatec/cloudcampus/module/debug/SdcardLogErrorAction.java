/*
 * Error callback for the log-file load: it hides the dialog, ends the refresh state, shows a
 * failure toast and logs the stack trace.
 */
package com.qualatec.cloudcampus.module.debug;

import android.util.Log;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class SdcardLogErrorAction implements Action1<Throwable> {
    final RecentLogActivity activity;

    SdcardLogErrorAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable t) {
        onSdcardReadFailed(t);
    }

    public void onSdcardReadFailed(Throwable t) {
        AppLogger.debug(RecentLogActivity.LOG_TAG, "read sdcard's log file failed!");
        // Unlike the crash path, this leaves the adapter alone, so lines shown earlier stay
        // visible.
        activity.dismissProgressDialog();
        activity.mListView.stopRefresh();
        ToastUtil.show((CharSequence) "读取日志失败");
        AppLogger.error(RecentLogActivity.LOG_TAG, Log.getStackTraceString(t));
    }
}
