/*
 * Handles the result of a parent performance report page request. On success it stores the
 * response's page context on the activity and under the "report" key. For the first page only, it
 * also updates the behavior plugin count using the first report's title, shows the response tip,
 * and clears any pending push count. It then passes the built report beans and hasMore to the
 * paging callback and updates the privilege state. On error it reports failure to the paging
 * callback and toasts the message.
 */
package com.qualatec.cloudcampus.module.behavior;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.module.behavior.bean.ChildPerformanceReportBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReport;

import java.util.List;

class ParentReportCallback implements com.qualatec.cloudcampus.net.RequestManager.ResultCallback<GetPerformanceReportRsp> {
    @Override
    public void onError(String msg, int id) {
        callback.onFailure();
        ToastUtil.show((CharSequence) msg);
    }

    @Override
    public void onSuccess(GetPerformanceReportRsp rsp) {
        activity.pageContext = rsp.getContext();
        CommonPageContextBean.savePageContext("report", rsp.getContext());
        List<PerformanceReport> reports = rsp.reports;
        // firstLoad is fixed at construction, so a later page request never touches the plugin
        // count, tip or push count.
        if (firstLoad) {
            // With an empty report list the plugin count is left as it is, but the tip and push
            // count are still handled.
            if (StringUtils.isNotEmpty(reports)) {
                PerformanceReport report = (PerformanceReport) reports.get(0);
                CampusDataStore.getInstance().updatePluginCount("main.behavior", report.getTitle(), 0L);
            }

            activity.showUncheckTip(rsp.getTip());
            if (PushCountHelper.hasNewCount("main.behavior")) {
                PushCountHelper.clearCount("main.behavior");
            }
        }

        callback.onSuccess(ChildPerformanceReportBean.buildReports(rsp.reports), rsp.hasMore);
        activity.showPrivilegeState(rsp);
    }

    final boolean firstLoad;
    final com.qualatec.cloudcampus.feed.PagingController.PageCallback callback;
    final BehaviorParentReportAcitivity activity;

    ParentReportCallback(BehaviorParentReportAcitivity activity, boolean flag, com.qualatec.cloudcampus.feed.PagingController.PageCallback pagecallback) {
        super();
        this.activity = activity;
        firstLoad = flag;
        callback = pagecallback;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }
}
