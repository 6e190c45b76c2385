/*
 * Forwards a tap on a chat avatar to the adapter's MessageActionListener, passing the user id
 * captured when the row was bound.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final String fromId;

    AvatarClickListener(ChatMessageAdapter adapter, String fromId) {
        this.adapter = adapter;
        this.fromId = fromId;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAvatarClick(fromId);
    }
}
