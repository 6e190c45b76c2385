/*
 * Handles the server reply after a performance report is recorded from
 * SelectStudentByNameActivity. On success it closes the activity with result code 101; on error it
 * dismisses the progress dialog and shows a failure toast.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;

class RecordPerformanceCallback implements RequestManager.ResultCallback<RecordPerformanceReportRsp> {

    final SelectStudentByNameActivity activity;

    RecordPerformanceCallback(final SelectStudentByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordPerformanceReportRsp result) {
        // Only success clears the records, so they remain after an error.
        activity.records.clear();
        activity.dismissProgressDialog();
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.dismissProgressDialog();
        ToastUtil.show((CharSequence) "登记失败，请重新登记");
    }

}
