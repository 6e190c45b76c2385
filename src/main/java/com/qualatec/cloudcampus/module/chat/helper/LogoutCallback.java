/*
 * Outer wrapper that ChatHelper.logout hands to the SDK's logout call. Under DefaultChatHelper the
 * wrapped callback is a DefaultLogoutCallback, so every event passes through two forwarding layers
 * before it reaches the caller's callback.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import com.easemob.EMCallBack;

/**
 * Passes logout success, errors and progress on to an optional callback.
 */
class LogoutCallback implements EMCallBack {
	
	final ChatHelper helper;
	final EMCallBack callback;
	
	LogoutCallback(ChatHelper helper, EMCallBack callback) {
		this.helper = helper;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess() {
		if (this.callback != null) {
			this.callback.onSuccess();
		}
	}

	@Override
	public void onError(int code, String message) {
		if (this.callback != null) {
			this.callback.onError(code, message);
		}
	}

	@Override
	public void onProgress(int progress, String status) {
		if (this.callback != null) {
			this.callback.onProgress(progress, status);
		}
	}

}
