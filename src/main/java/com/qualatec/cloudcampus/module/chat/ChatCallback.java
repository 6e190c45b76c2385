/*
 * Callback contract reporting a chat operation's success, an error code with its message, or
 * progress with a status.
 */
package com.qualatec.cloudcampus.module.chat;

public interface ChatCallback {
	/**
	 * 成功
	 */
	void onSuccess();

	/**
	 * 错误
	 */
	void onError(int code, String message);

	/**
	 * 过程
	 */
	void onProgress(int progress, String status);
}
