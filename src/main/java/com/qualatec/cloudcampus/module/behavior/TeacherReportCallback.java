/*
 * Handles the network result of a teacher report request. Both paths first dismiss the progress
 * dialog and end by updating the empty view. Success replaces the activity's reports only when the
 * response and its report list are non-null, then notifies the adapter. An error shows a fixed
 * failure toast instead of the server message.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;

class TeacherReportCallback implements com.qualatec.cloudcampus.net.RequestManager.ResultCallback<GetPerformanceReportRsp> {
    @Override
    public void onError(String msg, int id) {
        activity.dismissProgressDialog();
        ToastUtil.show((CharSequence) "加载数据失败");
        activity.updateEmptyView();
    }

    @Override
    public void onSuccess(GetPerformanceReportRsp rsp) {
        activity.dismissProgressDialog();
        if (rsp != null && rsp.reports != null) {
            activity.reports = rsp.reports;
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        }

        activity.updateEmptyView();
    }

    final BehaviorTeacherCheckActivity activity;

    TeacherReportCallback(BehaviorTeacherCheckActivity activity) {
        super();
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }
}
