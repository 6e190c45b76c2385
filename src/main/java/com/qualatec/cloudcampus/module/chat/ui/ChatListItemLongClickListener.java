/*
 * Handles a long press in the chat list. For single-chat rows it records the pressed item on the
 * activity and shows the chat item dialog, whose choice DeleteConversationListener handles by
 * reading that stored item.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.plugin.shortcut.SingleChatItem;

class ChatListItemLongClickListener implements AdapterView.OnItemLongClickListener{
    final ChatListActivity activity;
    ChatListItemLongClickListener(ChatListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getAdapter().getItem(position) instanceof SingleChatItem) {
            // Must be set before the dialog opens, because the dialog listener reads it later.
            activity.pluginManager = ((SingleChatItem) parent.getAdapter().getItem(position));
            DialogUtils.showItemsDialog(activity, R.array.chat_dialog_item, new
                    DeleteConversationListener(this));
        }
        // Always consumes the long press, even for rows that are not single chats, so no click
        // follows it.
        return true;
    }
}
