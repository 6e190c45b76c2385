/*
 * On a long press of an unchecked homework's text, stores the trimmed text in the activity's
 * copiedText and opens the chat_dialog_copy list dialog. Returning true consumes the event.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class UncheckedLongClickListener implements View.OnLongClickListener {
    final HomeUnCheckedAdapter parent;

    UncheckedLongClickListener(HomeUnCheckedAdapter parent) {
        this.parent = parent;
    }

    @Override
    public boolean onLongClick(View view) {
        parent.activity.copiedText = ((TextView) view).getText().toString().trim();
        DialogUtils.showListDialog(parent.activity, R.array.chat_dialog_copy, new UncheckedCopyDialogListener(this));
        return true;
    }
}
