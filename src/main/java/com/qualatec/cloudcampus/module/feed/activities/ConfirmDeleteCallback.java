/*
 * Confirmation dialog callback: confirming calls deleteFeed on the activity's feedListener,
 * reached through the owning ClassAmusementItemActions, and cancelling does nothing.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.util.DialogUtils;

class ConfirmDeleteCallback implements DialogUtils.DialogCallback{

    final ClassAmusementItemActions parent;

    ConfirmDeleteCallback(ClassAmusementItemActions parent){
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.activity.feedListener.deleteFeed();
    }

    @Override
    public void onCancel() {

    }
}
