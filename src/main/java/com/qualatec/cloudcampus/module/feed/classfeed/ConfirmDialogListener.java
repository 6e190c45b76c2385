/*
 * Handles the answer to the delete-confirmation dialog. Confirming logs and asks the detail
 * activity's item callback to delete the feed, and cancelling does nothing.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DialogUtils;

final class ConfirmDialogListener implements DialogUtils.DialogCallback {

    final ConfirmDeleteHandler handler;

    ConfirmDialogListener(ConfirmDeleteHandler handler) {
        this.handler = handler;
        Class localClass = Hack.class;
    }

    @Override
    public void onConfirm() {
        AppLogger.debug(FeedDetailActivity.TAG, "ic_delete feed action");
        handler.activity.itemCallback.deleteFeed();
    }

    /**
     * Cancelling takes no action, so the feed stays as it is.
     */
    @Override
    public void onCancel() {

    }
}
