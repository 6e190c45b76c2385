/*
 * Handles the long-press dialog: when its first item is chosen for a valid row, that message's
 * text from MessageTextFormatter is copied to the clipboard.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMMessage;
import com.qualatec.appframework.util.ClipboardUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.chat.MessageTextFormatter;

class CopyItemListener implements DialogUtils.DialogItemListener {

    final BaseChatActivity activity;

    CopyItemListener(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(CharSequence selected, int which) {
        AppLogger.debug(BaseChatActivity.TAG, "onListItemSelected  ");

        // 每次点击之后不管什么动作，都将点击位置改为非法，表示点击结束
        if (which == 0 && activity.clickedPosition != -1) {
            EMMessage emMessage = activity.adapter.getMessage(activity.clickedPosition);
            if (emMessage != null && selected != null) {
                String[] dialogItems = activity.getResources().getStringArray(R.array.chat_dialog_copy);
                // The selected label is also checked against the first resource string, so both
                // index and text must match.
                if (selected.equals(dialogItems[0])) {
                    AppLogger.debug(BaseChatActivity.TAG, "only copy ...");
                    ClipboardUtil.copyText(MessageTextFormatter.describe(emMessage));
                }
            }
        }
        // Reset after every choice, so a stale position is never reused.
        activity.clickedPosition = -1;
    }
}
