/*
 * Rx success callback for a teacher report refresh. It always closes the progress dialog. For a
 * non-null response it caches the response, swaps in its reports and notifies the adapter if one
 * exists. The empty view is updated in every case.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;

class ReportLoadedAction implements rx.functions.Action1<GetPerformanceReportRsp> {
    @Override
    public void call(GetPerformanceReportRsp rsp) {
        onReportRefreshed(rsp);
    }

    ReportLoadedAction(BehaviorTeacherCheckActivity ctivity) {
        super();
        this.ctivity = ctivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    public void onReportRefreshed(GetPerformanceReportRsp rsp) {
        ctivity.dismissProgressDialog();
        if (rsp != null) {
            ctivity.cacheReport(rsp);
            ctivity.reports = rsp.reports;
            if (ctivity.adapter != null) {
                ctivity.adapter.notifyDataSetChanged();
            }
        }

        ctivity.updateEmptyView();
    }

    final BehaviorTeacherCheckActivity ctivity;
}
