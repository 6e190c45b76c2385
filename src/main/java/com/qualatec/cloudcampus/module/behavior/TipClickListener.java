/*
 * Click handler for the tip shown through showUncheckTip on the parent report activity. It marks
 * the tip as shown, hides it by passing null to showUncheckTip, then opens the tip's URL in a
 * WebActivity.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Tip;

class TipClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        final Tip tip = this.tip;
        final BehaviorParentReportAcitivity activity = this.activity;
        activity.markUncheckTipShown();
        activity.showUncheckTip(null);
        WebActivity.start(activity, tip.getUrl());
    }

    TipClickListener(BehaviorParentReportAcitivity activity, Tip tip) {
        super();
        this.activity = activity;
        this.tip = tip;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final Tip tip;
    final BehaviorParentReportAcitivity activity;
}
