/*
 * Rx no-argument action that, when called, passes true and null to the activity's showErrorState,
 * then shows a loading progress dialog.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.R;

import rx.functions.Action0;

class AmusementLoadAction implements Action0 {
    final AmusementDetailActivity activity;

    AmusementLoadAction(AmusementDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void call() {
        activity.showErrorState(true, null);
        activity.showProgressDialog(R.string.loading_amusement);
    }
}
