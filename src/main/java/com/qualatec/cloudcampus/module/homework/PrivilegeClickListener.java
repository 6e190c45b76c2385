/*
 * Click handler that keeps the GetHomeworkListRsp it was created with and, on each tap, starts
 * WebActivity with that response's buy URL.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;

/**
 * The button of the homework list's privilege hint opens the buy page of the response it was
 * set for.
 */
class PrivilegeClickListener implements View.OnClickListener {

    final HomeworkActivity activity;
    final GetHomeworkListRsp rsp;

    PrivilegeClickListener(HomeworkActivity activity, GetHomeworkListRsp rsp) {
        this.activity = activity;
        this.rsp = rsp;
    }

    @Override
    public void onClick(View v) {
        // Read from the kept response, so a newer response has no effect until a new listener is
        // set.
        WebActivity.start(activity, rsp.getBuyUrl());
    }
}
