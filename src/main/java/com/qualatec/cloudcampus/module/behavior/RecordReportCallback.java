/*
 * Handles the result of submitting behavior records from seat selection. On success it empties the
 * activity's records list, hides the progress dialog and finishes with result code 101 for the
 * caller. On failure it hides the dialog and shows a toast asking for another submit.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;

class RecordReportCallback implements RequestManager.ResultCallback<RecordPerformanceReportRsp> {
    final SelectStudentBySeatActivity activity;

    RecordReportCallback(SelectStudentBySeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordPerformanceReportRsp rsp) {
        activity.records.clear();
        activity.dismissProgressDialog();
        activity.setResult(101);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        // On failure the counters stay, so the next submit sends them again.
        activity.dismissProgressDialog();
        ToastUtil.show("登记失败，请重新登记");
    }
}
