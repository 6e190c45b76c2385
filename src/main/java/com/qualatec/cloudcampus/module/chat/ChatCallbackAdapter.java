/*
 * Adapts the SDK's EMCallBack to the app's ChatCallback by forwarding success, error and progress
 * with their arguments unchanged. When the wrapped callback is null, every event is dropped, so
 * callers may pass null.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.EMCallBack;

class ChatCallbackAdapter implements EMCallBack {

	final ChatManager helper;
	final ChatCallback callback;
	
	ChatCallbackAdapter(ChatManager helper, ChatCallback callback) {
		this.helper = helper;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess() {
		if(this.callback != null) {
			this.callback.onSuccess();
		}
	}

	@Override
	public void onError(int error, String message) {
		if(this.callback != null) {
			this.callback.onError(error, message);
		}
	}

	@Override
	public void onProgress(int value, String message) {
		if(this.callback != null) {
			this.callback.onProgress(value, message);
		}
	}

}
