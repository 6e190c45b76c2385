/*
 * RxJava subscriber for the update-check observable in the main flow. It passes each result to
 * showUpdateDialog, which drops null results and results that arrive while the activity is
 * stopped.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.manger.ShareUpdateManager;

import rx.functions.Action1;

class ShowUpdateAction implements Action1<ShareUpdateManager.UpdateResult> {
    final MainActivity activity;

    ShowUpdateAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(ShareUpdateManager.UpdateResult updateResult) {
        activity.showUpdateDialog(updateResult);
    }
}
