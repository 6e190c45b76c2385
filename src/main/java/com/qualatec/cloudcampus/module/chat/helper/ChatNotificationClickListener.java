/*
 * Notification click handler that DefaultChatHelper installs through the chat options; it returns
 * a null Intent for every clicked message.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;

class ChatNotificationClickListener implements OnNotificationClickListener {
	
	final DefaultChatHelper helper;
	
	ChatNotificationClickListener(DefaultChatHelper helper) {
		this.helper = helper;
	}

	@Override
	public Intent onNotificationClick(EMMessage message) {
		return null;
	}

}
