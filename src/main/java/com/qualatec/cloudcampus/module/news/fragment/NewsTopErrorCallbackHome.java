/*
 * Error handler for the home top-news request. It stops the refresh indicator and shows the empty
 * view only when no top news is loaded, so rows from an earlier load stay visible after a failed
 * refresh.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;

import rx.functions.Action1;

class NewsTopErrorCallbackHome implements Action1<Throwable> {

    final NewsHomeFragment fragment;

    NewsTopErrorCallbackHome(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onTopsError(throwable);
    }

    public void onTopsError(Throwable error) {
        fragment.stopRefresh();
        if (StringUtils.isEmpty(fragment.topNewsList)) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
