/*
 * Shortcut for temporary chats, built from explicit id, lastTime and description values rather
 * than a MainPluginBean. Its icon is a fixed drawable, and open goes to the chat list.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.IntentLauncher;

public class TempChatShortcut extends PluginItem {

    TempChatShortcut(String id, long lastTime, String desc, String moreDesc)
    {
        super(id, lastTime, desc, moreDesc);
        iconRes = R.drawable.icon_temp_chat;
    }

    @Override
    public void open(Context context)
    {
        IntentLauncher.enterChatList(context);
    }
}
