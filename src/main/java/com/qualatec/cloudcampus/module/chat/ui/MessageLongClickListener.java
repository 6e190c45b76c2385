/*
 * Forwards a long press on a chat message to the host with the row's position, and consumes the
 * event whatever its type.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter adapter;
    final int type;
    final int position;

    MessageLongClickListener(ChatMessageAdapter adapter, int type, int position){
        this.adapter = adapter;
        this.type=type;
        this.position=position;
    }

    @Override
    public boolean onLongClick(View v) {
        // 20 is the adapter's TEXT_CLICK_ACTION; other codes do nothing.
        if (type == 20) {     // Text
            adapter.listener.onMessageLongClick(position);
        }
        return true;
    }
}
