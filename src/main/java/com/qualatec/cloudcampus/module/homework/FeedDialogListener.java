/*
 * The Tip is fixed at construction, so a listener set for an older tip still opens that tip's URL.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.Tip;

/**
 * A tap on the tip above the homework list: the tip counts as seen for a day, and its page opens.
 */
class FeedDialogListener implements View.OnClickListener {

    final HomeworkActivity activity;
    final Tip tip;

    FeedDialogListener(HomeworkActivity activity, Tip tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        // Saved first, before the web screen starts.
        activity.savePrivilegeNotice();
        WebActivity.start(activity, tip.getUrl());
    }
}
