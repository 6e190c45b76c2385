/*
 * Completes a flush for one stat type by removing its uploaded rows from ReportManager's table.
 */
package com.qualatec.cloudcampus.module.report;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.analysis.ReportStatRsp;

import java.util.List;

/**
 * Deletes the uploaded stats once the server took them; on an error they wait for the next flush.
 */
class ReportFlushCallback implements RequestManager.ResultCallback<ReportStatRsp> {
    final ReportManager manager;
    /**
     * Exactly the rows sent in this request, so rows recorded after flush read the table stay for
     * the next upload.
     */
    final List<ReportInfoBean> beans;

    ReportFlushCallback(ReportManager manager, List<ReportInfoBean> beans) {
        this.manager = manager;
        this.beans = beans;
    }

    @Override
    public void onSuccess(ReportStatRsp response) {
        manager.delete(beans);
    }

    @Override
    public void onError(String msg, int code) {
    }
}
