/*
 * Dialog callback for SelectStudentByNameActivity: confirming closes the activity, while
 * cancelling does nothing and leaves it open.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.appframework.util.DialogUtils;

class ActivityCloseCallback implements DialogUtils.DialogCallback {

    final SelectStudentByNameActivity activity;

    ActivityCloseCallback(final SelectStudentByNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }

    @Override
    public void onCancel() {
    }

}
