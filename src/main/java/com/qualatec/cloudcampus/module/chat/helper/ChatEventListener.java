/*
 * Listens to SDK notifier events. For a new-message event it logs the message id under
 * DefaultChatHelper's tag and posts a ChatRefreshEvent with that message on the default EventBus.
 * Every other event type is ignored.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;

import de.greenrobot.event.EventBus;

class ChatEventListener implements EMEventListener {
	
	final DefaultChatHelper helper;
	
	ChatEventListener(DefaultChatHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
			case EventNewMessage:
				EMMessage message = (EMMessage) event.getData();
	            EMLog.d(DefaultChatHelper.TAG, "receive the event : " + event.getEvent() + ",id : " + message.getMsgId());
	            EventBus.getDefault().post(new ChatRefreshEvent(message));
				break;
			
			default:
				break;
		}
	}

}
