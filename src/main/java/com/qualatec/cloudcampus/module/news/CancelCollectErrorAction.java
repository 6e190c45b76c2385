/*
 * Failure handler for the uncollect request. It ignores the thrown error and shows a fixed failure
 * toast, and it leaves the collection list and the clicked row unchanged.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class CancelCollectErrorAction implements Action1<Throwable> {
    private final NewsCancelCollectClickListener listener;

    CancelCollectErrorAction(NewsCancelCollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        ToastUtil.show((CharSequence) "取消收藏失败");
    }
}
