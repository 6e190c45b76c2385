/*
 * On a long-press of a school notice body, it stores the trimmed text in the page's pageKey and
 * opens the copy dialog, whose item 0 copies that text.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class SchoolNoticeTextLongClickListener implements View.OnLongClickListener {
    final SchoolNoticeAdapter parent;

    SchoolNoticeTextLongClickListener(SchoolNoticeAdapter parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLongClick(View view) {
        parent.page.pageKey = ((TextView) view).getText().toString().trim();
        DialogUtils.showItemDialog((Context) parent.page.activity, R.array.chat_dialog_copy,
                new SchoolNoticeCopyDialogListener(this));
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
