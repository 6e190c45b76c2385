/*
 * On a long press on notice text, it stores the trimmed text in the fragment's pageKey. It then
 * opens a list dialog built from chat_dialog_copy, whose choice NoticeItemCopyDialogListener
 * handles.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class TextLongClickListener implements View.OnLongClickListener {
    final NoticeItemAdapter owner;

    TextLongClickListener(NoticeItemAdapter noticeItemAdapter) {
        this.owner = noticeItemAdapter;
        Class<Hack> hackClass = Hack.class;
    }

    public boolean onLongClick(View v) {
        this.owner.owner.pageKey = ((TextView) v).getText().toString().trim();
        DialogUtils.showListDialog((Context) this.owner.owner.activity, R.array.chat_dialog_copy, new NoticeItemCopyDialogListener(this));
        // Returning true consumes the long press, so no normal click is handled after it.
        return true;
    }
}
