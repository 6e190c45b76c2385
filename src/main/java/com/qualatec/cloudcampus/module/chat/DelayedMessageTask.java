/*
 * Runnable that posts a ChatRefreshEvent for its message on the default EventBus;
 * DelayedMessageReceiver schedules it on the main thread after 500 ms.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.chat.EMMessage;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;

import de.greenrobot.event.EventBus;

class DelayedMessageTask implements Runnable {

	final DelayedMessageReceiver receiver;
	final EMMessage message;
	
	DelayedMessageTask(DelayedMessageReceiver receiver, EMMessage message) {
		this.receiver = receiver;
		this.message = message;
	}
	
	@Override
	public void run() {
		EventBus.getDefault().post(new ChatRefreshEvent(message));
	}

}
