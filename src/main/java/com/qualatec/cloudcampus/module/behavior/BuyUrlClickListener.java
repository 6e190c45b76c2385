/*
 * Opens the buy URL of a performance report response in a WebActivity started from the parent
 * report activity. The response is fixed at construction, and its buy URL is read again on each
 * click.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportRsp;

class BuyUrlClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        WebActivity.start(activity, rsp.getBuyUrl());
    }

    BuyUrlClickListener(BehaviorParentReportAcitivity activity, GetPerformanceReportRsp rsp) {
        super();
        this.activity = activity;
        this.rsp = rsp;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final GetPerformanceReportRsp rsp;
    final BehaviorParentReportAcitivity activity;
}
