/*
 * Failure handler for collecting an article from the detail screen. It ignores the error and shows
 * a fixed error toast, and the screen is not changed.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class NewsFavoriteErrorAction implements Action1<Throwable> {

    private final NewsDetailsActivity activity;

    NewsFavoriteErrorAction(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        ToastUtil.showError("收藏失败");
    }
}
