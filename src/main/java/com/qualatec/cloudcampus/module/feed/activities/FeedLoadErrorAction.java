/*
 * Error handler for the amusement feed load. It logs the trace and dismisses the progress dialog,
 * then chooses how to show the failure from the error kind and whether any feeds are already
 * listed.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.util.Log;
import android.view.View;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.exception.ApiException;
import com.qualatec.thrift.common.RetCode;

import rx.functions.Action1;

class FeedLoadErrorAction implements Action1<Throwable> {

    final AmusementDetailActivity activity;
    final boolean showError;

    FeedLoadErrorAction(AmusementDetailActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public void call(Throwable throwable) {
        onFeedLoadError(throwable);
    }

    public void onFeedLoadError(Throwable e) {
        AppLogger.debug(AmusementDetailActivity.TAG, "loadAmusementFeed action error: " + Log.getStackTraceString(e));
        activity.dismissProgressDialog();
        // An ApiException carrying the amusement-not-exist code shows the full-page error state
        // and skips finishLoading; every other error takes the else branch.
        if ((e instanceof ApiException) && ((ApiException) e).getCode() == RetCode.RetCode_Amusement_NotExist.getValue()) {
            activity.showErrorState(true, e.getMessage());
        } else {
            // With no feeds listed, the header swaps its empty view for an error view, the publish
            // button hides and loading is disabled. With feeds already listed, only a toast
            // appears and the list stays.
            if (activity.feedAdapter.getCount() == 0) {
                activity.headerView.setEmptyViewVisible(false);
                activity.headerView.setErrorViewVisible(true, e.getMessage() != null ? e.getMessage() : activity.getString(R.string.load_error));
                // 发布按钮
                activity.mPublishBtn.setVisibility(View.GONE);
                activity.setLoadEnabled(false);
            } else {
                ToastUtil.show((CharSequence) e.getMessage());
            }
            // showError is passed to finishLoading unchanged.
            activity.finishLoading(showError);
        }
    }
}
