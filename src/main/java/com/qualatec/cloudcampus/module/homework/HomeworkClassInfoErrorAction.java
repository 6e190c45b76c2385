/*
 * Rx error handler for HomeWorkClassInfoActivity; call is a thin entry point that delegates to the
 * public onLoadFailed, which other code can also call directly.
 */
package com.qualatec.cloudcampus.module.homework;

import rx.functions.Action1;

class HomeworkClassInfoErrorAction implements Action1<Throwable> {
    final HomeWorkClassInfoActivity activity;

    HomeworkClassInfoErrorAction(HomeWorkClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadFailed(throwable);
    }

    public void onLoadFailed(Throwable throwable) {
        // Every failure only refreshes the empty view; the throwable is not shown.
        activity.updateEmptyView();
    }
}
