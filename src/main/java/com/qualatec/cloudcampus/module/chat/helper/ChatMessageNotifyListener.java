/*
 * Supplies notification text for new messages, built as the sender id, a colon and the message's
 * display text from MessageTextFormatter; the other callbacks return null or 0.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.qualatec.cloudcampus.module.chat.MessageTextFormatter;

class ChatMessageNotifyListener implements OnMessageNotifyListener {

	final DefaultChatHelper helper;
	
	ChatMessageNotifyListener(DefaultChatHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public String onNewMessageNotify(EMMessage message) {
		// 提示新消息
		String ticker = MessageTextFormatter.describe(message);
		// For text messages, any bracketed run of two or three characters becomes a fixed
		// placeholder, so "hi [ab]" becomes "hi [表情]".
		if(message.getType() == EMMessage.Type.TXT)
			ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
		
		return message.getFrom() + ": " + ticker;
	}

	@Override
	public String onLatestMessageNotify(EMMessage message, int fromUsersNum,
			int messageNum) {
		return null;
	}

	@Override
	public String onSetNotificationTitle(EMMessage message) {
		return null;
	}

	@Override
	public int onSetSmallIcon(EMMessage message) {
		return 0;
	}

}
