/*
 * Chat row for a one-to-one conversation. It always uses the single-chat drawable, and opening it
 * enters the private chat for the peer's key, passing along whether the tap came from
 * ChatListActivity.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;

import com.easemob.chat.EMConversation;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.chat.ui.ChatListActivity;
import com.qualatec.cloudcampus.ui.IntentLauncher;

/**
 * 描    述：单聊显示实体
 */
public class SingleChatItem extends PluginItem {
    public SingleChatItem(EMConversation conversation) {
        super(conversation, null);
        iconRes = R.drawable.ic_chat_single;
    }

    @Override
    public void open(Context context) {
        boolean fromChatList = context instanceof ChatListActivity;
        IntentLauncher.enterPrivateChat(context, key, fromChatList);
    }

}
