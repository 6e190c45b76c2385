/*
 * Success callback for the crash-record load: it shows the records in the list scrolled to the
 * top, then hides the dialog and ends the refresh state.
 */
package com.qualatec.cloudcampus.module.debug;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;

import java.util.List;

import rx.functions.Action1;

class CrashLogSuccessAction implements Action1<List<String>> {
    final RecentLogActivity activity;

    CrashLogSuccessAction(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(List<String> logLines) {
        showCrashLogs(logLines);
    }

    public void showCrashLogs(List<String> logLines) {
        AppLogger.debug(RecentLogActivity.LOG_TAG, "read crash log file success!");
        // An empty list still reaches setData below, so the toast appears together with an emptied
        // list, not in place of it.
        if(StringUtils.isEmpty(logLines)) {
            ToastUtil.show((CharSequence) "暂时没有Crash记录");
        }
        activity.adapter.setData(logLines);
        activity.mListView.setSelection(0);
        activity.dismissProgressDialog();
        activity.mListView.stopRefresh();
    }
}
