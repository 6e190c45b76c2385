/*
 * Drives the two feed dialogs on the detail screen. onFeedBound asks for delete confirmation and
 * hands the answer to ConfirmDialogListener. notifyResult records the chosen action on the
 * activity and opens a list dialog whose row taps reach ActionItemListener.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;

final class ConfirmDeleteHandler extends FeedActionPresenter {

    final FeedDetailActivity activity;

    ConfirmDeleteHandler(FeedDetailActivity activity) {
        this.activity = activity;
        Class localClass = Hack.class;
    }

    @Override
    protected void onFeedBound() {
        DialogUtils.showConfirmDialog(activity, "确定删除吗？", new ConfirmDialogListener(this));
    }

    @Override
    public void notifyResult(ClassFeedAdapter.OnFeedActionListener action, int resId) {
        activity.feedActionListener = action;
        DialogUtils.showListDialog(activity, resId, new ActionItemListener(this, action));
    }
}
