/*
 * Handles taps on a notice's delete action. It stores the tagged notice id in the page's
 * pageAnchor and then asks for confirmation; confirming leads to the page's loadData, which sends
 * the delete request for that id.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

/**
 * 全校通知列表删除事件监听
 */
class SchoolNoticeDeleteClickListener implements View.OnClickListener {
    final SchoolNoticeListPage page;

    SchoolNoticeDeleteClickListener(SchoolNoticeListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.pageAnchor = ((long) view.getTag());
        DialogUtils.showConfirmDialog((Context) page.activity,
                page.activity.getString(R.string.notice_delete_confirm),
                new SchoolNoticeDeleteConfirmListener(this));
    }
}
