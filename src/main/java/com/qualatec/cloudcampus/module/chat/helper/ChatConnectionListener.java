/*
 * Routes SDK connection events to the owning ChatHelper. A disconnect with code -1023 goes to
 * onNetworkError, -1014 goes to onConflict, any other code goes to onDisconnected, and a connect
 * goes to onConnected.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import com.easemob.EMConnectionListener;

class ChatConnectionListener implements EMConnectionListener {
	
	final ChatHelper helper;
	
	ChatConnectionListener(ChatHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void onDisconnected(int error) {
		if (error == -1023) {
			this.helper.onNetworkError();
		} else if (error == -1014) {
			this.helper.onConflict();
		} else {
			this.helper.onDisconnected(error);
		}
	}

	@Override
	public void onConnected() {
		this.helper.onConnected();
	}

}
