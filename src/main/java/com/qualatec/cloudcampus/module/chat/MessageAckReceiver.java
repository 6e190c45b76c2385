/*
 * Handles a message acknowledgement broadcast. It stops the broadcast, finds the conversation by
 * the sender in the "from" extra, finds the message by the "msgid" extra, and sets its isAcked
 * flag.
 */
package com.qualatec.cloudcampus.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class MessageAckReceiver extends BroadcastReceiver {

	final ChatManager helper;

	MessageAckReceiver(ChatManager helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		abortBroadcast();
		String msgid = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(from);
		// An unknown sender or message id leaves every message untouched.
		if (conversation != null) {
			EMMessage message = conversation.getMessage(msgid);
			if (message != null) {
				message.isAcked = true;
			}
		}
	}

}
