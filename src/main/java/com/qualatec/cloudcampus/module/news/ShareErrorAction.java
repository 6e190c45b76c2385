/*
 * Failure handler for reporting a share to the server. It ignores the error and shows a fixed
 * failure toast, with nothing else changed.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;

import rx.functions.Action1;

class ShareErrorAction implements Action1<Throwable> {
    private final NewsShareItemListener listener;

    ShareErrorAction(NewsShareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(final Throwable t) {
        ToastUtil.show((CharSequence) "分享失败");
    }
}
