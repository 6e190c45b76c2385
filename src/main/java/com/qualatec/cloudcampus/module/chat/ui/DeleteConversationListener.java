/*
 * Handles the choice made in the chat-list long-press dialog. Choosing the first entry deletes the
 * conversation of the item that ChatListItemLongClickListener stored on the activity, then
 * refreshes the list; other entries do nothing.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.module.chat.ChatManager;

class DeleteConversationListener implements DialogUtils.DialogItemListener{
    final ChatListItemLongClickListener owner;
    DeleteConversationListener(ChatListItemLongClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onItemClick(CharSequence select, int witch) {
        if (witch == 0) {
            if (owner.activity.pluginManager != null) {
                // The stored item's key is looked up in ChatManager; if no conversation is found,
                // nothing is deleted and the list is not refreshed.
                EMConversation conversation = ChatManager.getInstance().getConversation(owner.activity.pluginManager.key);
                if (conversation != null) {
                    // delete conversation.
                    EMChatManager.getInstance().deleteConversation(conversation.getUserName(),
                            conversation.isGroup(), false);
                    // Refresh only after deletion so the removed conversation disappears from the
                    // list.
                    owner.activity.refreshList();
                }
            }
        }
    }
}
