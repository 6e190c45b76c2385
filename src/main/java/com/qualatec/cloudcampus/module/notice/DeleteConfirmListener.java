/*
 * Answers the delete confirmation dialog. Confirming calls the fragment's loadData, which sends
 * the delete request for the stored pageAnchor. Cancelling does nothing.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;

class DeleteConfirmListener implements DialogUtils.DialogCallback {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener deleteClickListener) {
        this.owner = deleteClickListener;
        Class<Hack> hackClass = Hack.class;
    }

    public void onConfirm() {
        this.owner.owner.loadData();
    }

    public void onCancel() {
    }
}
