/*
 * Handles command-message broadcasts. It stops the broadcast from going on, takes the EMMessage
 * from the "message" extra, reads its command action and logs the action and message under
 * ChatManager's tag.
 */
package com.qualatec.cloudcampus.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.qualatec.appframework.log.AppLogger;

class CmdMessageReceiver extends BroadcastReceiver {
	
	final ChatManager helper;

	CmdMessageReceiver(ChatManager helper) {
		super();
		this.helper = helper;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// abortBroadcast keeps lower-priority receivers of this ordered broadcast from also
		// handling it.
		abortBroadcast();
		EMMessage message = (EMMessage) intent.getParcelableExtra("message");
		// The cast assumes a command body, and a body of any other type throws ClassCastException.
		CmdMessageBody body = ((CmdMessageBody) message.getBody());
		String action = body.action;
		AppLogger.debug(ChatManager.TAG, String.format("cmdMessageReceiver action:%s,message:%s", action, message.toString()));
	}

}
