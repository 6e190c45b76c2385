/*
 * Success callback for the log-file load: it fills the list with the entries, scrolls to the top,
 * hides the dialog and ends the refresh state. An empty list shows no toast here.
 */
package com.qualatec.cloudcampus.module.debug;

import com.qualatec.appframework.log.AppLogger;

import java.util.List;

import rx.functions.Action1;

class SdcardLogSuccessAction implements Action1<List<String>> {
    final RecentLogActivity activity;

    SdcardLogSuccessAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<String> logLines) {
        showSdcardLogs(logLines);
    }

    public void showSdcardLogs(List<String> logLines) {
        AppLogger.debug(RecentLogActivity.LOG_TAG, "read sdcard's log file success!");
        activity.adapter.setData(logLines);
        activity.mListView.setSelection(0);
        activity.dismissProgressDialog();
        activity.mListView.stopRefresh();
    }
}
