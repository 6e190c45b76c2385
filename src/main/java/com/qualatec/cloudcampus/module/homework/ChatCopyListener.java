/*
 * Copies the activity's copiedText to the clipboard when the first entry of the chat_dialog_copy
 * dialog is picked, reaching the activity through the long-click listener's holder.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.cloudcampus.R;

class ChatCopyListener implements DialogUtils.DialogItemListener {

    final CopyLongClickListener holder;

    ChatCopyListener(CopyLongClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(CharSequence dialog, int position) {
        // Both the index and the label must match, so a click on any other item, or a null label,
        // copies nothing.
        if (position == 0 && dialog != null
                && dialog.equals(holder.holder.activity.getResources().getStringArray(R.array.chat_dialog_copy)[0])) {
            AppLogger.debug(SingleClassHomeworkDetailsActivity.TAG, "only copy ...");
            ClipboardUtil.copy(holder.holder.activity.copiedText);
        }
    }
}
