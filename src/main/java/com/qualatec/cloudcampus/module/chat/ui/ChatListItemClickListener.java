/*
 * Opens the chat-list entry that was tapped. The row's adapter item is treated as a PluginItem and
 * asked to open itself against the list activity.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

class ChatListItemClickListener implements AdapterView.OnItemClickListener{
    final ChatListActivity activity;
    ChatListItemClickListener(ChatListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PluginItem plugin = (PluginItem)parent.getAdapter().getItem(position);
        // Rows whose adapter item is null are ignored instead of opened.
        if (plugin != null) {
            plugin.open(activity);
        }
    }
}
