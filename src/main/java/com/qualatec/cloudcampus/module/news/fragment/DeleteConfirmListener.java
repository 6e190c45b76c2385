/*
 * Dialog callback that, on confirm, asks the comment fragment to perform action 1 (delete) on the
 * comment captured by its parent click listener. Cancel does nothing.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.appframework.util.DialogUtils;

class DeleteConfirmListener implements DialogUtils.DialogCallback {

    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.adapter.fragment.performAction((short) 1, parent.comment);
    }

    @Override
    public void onCancel() {

    }
}
