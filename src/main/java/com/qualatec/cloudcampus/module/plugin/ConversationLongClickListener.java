/*
 * Long-pressing a chat row in the fragment's list opens the conversation dialog, passing the
 * pressed SingleChatItem to a ConversationDeleteCallback that acts on the chosen entry.
 */
package com.qualatec.cloudcampus.module.plugin;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.plugin.shortcut.SingleChatItem;

class ConversationLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainPluginFragment fragment;

    ConversationLongClickListener(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose adapter item is not a SingleChatItem get no dialog.
        if (parent.getAdapter().getItem(position) instanceof SingleChatItem) {

            SingleChatItem chat = (SingleChatItem) parent.getAdapter().getItem(position);
            DialogUtils.showListDialog(fragment.context, R.array.chat_dialog_item, new ConversationDeleteCallback(this,
                    chat));

        }
        // Returning true marks the long press as consumed for every row, chat or not.
        return true;
    }
}
