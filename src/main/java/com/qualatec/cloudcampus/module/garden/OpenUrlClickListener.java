/*
 * When the point card header button is tapped, opens the activity's ruleUrl in the in-app web
 * page; the URL is read at click time, not when the listener is built.
 */
package com.qualatec.cloudcampus.module.garden;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;

class OpenUrlClickListener implements View.OnClickListener {
    final PointCardActivity activity;

    OpenUrlClickListener(PointCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(activity, activity.ruleUrl);
    }
}
