/*
 * Reacts to the delete confirmation dialog: confirming calls the page's loadData, which sends the
 * delete request for pageAnchor, and cancelling does nothing.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.DialogUtils;

class SchoolNoticeDeleteConfirmListener implements DialogUtils.DialogCallback {
    final SchoolNoticeDeleteClickListener parent;

    SchoolNoticeDeleteConfirmListener(SchoolNoticeDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.page.loadData();
    }

    @Override
    public void onCancel() {
    }
}
