/*
 * Forwards a tap on a chat image to the host's onImageClick, passing the message that row was
 * bound to when the listener was created.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

import com.easemob.chat.EMMessage;

class MessageImageClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final EMMessage message;
    MessageImageClickListener(ChatMessageAdapter adapter, EMMessage msg){
        this.adapter = adapter;
        message=msg;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onImageClick(message);
    }
}
