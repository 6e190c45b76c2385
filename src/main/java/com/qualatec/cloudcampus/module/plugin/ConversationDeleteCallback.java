/*
 * Handles the choice made in the long-press dialog for a chat row. The first entry deletes that
 * conversation through the chat SDK and reloads ChatManager's chat data. It then has the owning
 * fragment refresh its data and its adapter redraw.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.plugin.shortcut.SingleChatItem;

class ConversationDeleteCallback implements DialogUtils.DialogItemListener {
    final ConversationLongClickListener parent;
    final SingleChatItem item;

    ConversationDeleteCallback(ConversationLongClickListener conversationLongClickListener,
            SingleChatItem chat) {
        this.parent = conversationLongClickListener;
        this.item = chat;
    }

    @Override
    public void onItemClick(CharSequence text, int position) {
        // Only index 0 of R.array.chat_dialog_item deletes anything; any other entry, or a null
        // item, leaves everything unchanged.
        if (position == 0 && item != null) {
            EMConversation conver = ChatManager.getInstance()
                    .getConversation(item.key);
            if (conver != null) {
                EMChatManager.getInstance().deleteConversation(conver.getUserName(),
                        conver.isGroup(), false);
                ChatManager.getInstance().loadChatData();
                parent.fragment.refreshData();
                parent.fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
