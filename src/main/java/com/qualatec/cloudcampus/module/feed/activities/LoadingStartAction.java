/*
 * Rx action run when a load starts. It shows the amusement-loading progress dialog only when
 * showLoading is true, and in every case collapses the publish button if it is expanded.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.R;

import rx.functions.Action0;

class LoadingStartAction implements Action0 {
    final AmusementDetailActivity activity;

    final boolean showLoading;

    LoadingStartAction(AmusementDetailActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void call() {
        if (showLoading) {
            activity.showProgressDialog(R.string.loading_amusement);
        }
        if(activity.mPublishBtn.isExpanded()){
            activity.mPublishBtn.collapse();
        }
    }
}
