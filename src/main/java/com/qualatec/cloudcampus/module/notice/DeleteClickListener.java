/*
 * Starts deleting a notice: it records the notice id from the delete button's tag, then shows a
 * confirmation dialog that DeleteConfirmListener answers.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class DeleteClickListener implements View.OnClickListener {
    final NoticeListFragment owner;

    DeleteClickListener(NoticeListFragment noticeListFragment) {
        this.owner = noticeListFragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        // pageAnchor is read later by loadData and DeleteNoticeCallback, so it has to be set
        // before the dialog can be confirmed.
        this.owner.pageAnchor = (Long) v.getTag();
        DialogUtils.showConfirmDialog((Context) this.owner.activity, this.owner.activity.getString(R.string.notice_delete_confirm), new DeleteConfirmListener(this));
    }
}
