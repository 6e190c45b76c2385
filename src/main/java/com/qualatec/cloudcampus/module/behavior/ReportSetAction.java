/*
 * Rx callback that applies a teacher report response without touching the progress dialog or the
 * cache. A non-null response replaces the activity's reports and notifies the adapter if one is
 * set, and the empty view is refreshed even when the response is null.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;

class ReportSetAction implements rx.functions.Action1<GetPerformanceReportRsp> {
    @Override
    public void call(GetPerformanceReportRsp rsp) {
        onReportLoaded(rsp);
    }

    ReportSetAction(BehaviorTeacherCheckActivity ctivity) {
        super();
        this.ctivity = ctivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    public void onReportLoaded(GetPerformanceReportRsp rsp) {
        if (rsp != null) {
            ctivity.reports = rsp.reports;
            if (ctivity.adapter != null) {
                ctivity.adapter.notifyDataSetChanged();
            }
        }

        ctivity.updateEmptyView();
    }

    final BehaviorTeacherCheckActivity ctivity;
}
