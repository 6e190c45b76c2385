/*
 * Rx error callback for loading the amusement itself. It shows the activity's error state with the
 * exception message, or with the load_error string when the message is null, and then dismisses
 * the progress dialog.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.R;

import rx.functions.Action1;

class AmusementLoadErrorAction implements Action1<Throwable> {

    final AmusementDetailActivity activity;

    AmusementLoadErrorAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable e) {
        onLoadError(e);
    }

    public void onLoadError(Throwable e) {
        String errorMsg = e.getMessage();
        errorMsg = errorMsg == null ? activity.getString(R.string.load_error) : errorMsg;
        activity.showErrorState(true, errorMsg);
        activity.dismissProgressDialog();
    }
}
