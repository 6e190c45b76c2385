/*
 * Turns a chat message into display text. Text messages yield their own text, images a localized
 * picture label, and every other type a localized unknown-type label, with the labels read from
 * the application's resources.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;

public class MessageTextFormatter {

	/**
	 * 描述聊天内容，以供显示
	 */
	public static String describe(EMMessage message) {
		String result = "";
		switch (message.getType()) {
			case TXT:
				result = ((TextMessageBody) message.getBody()).getMessage();
				break;
			case IMAGE:
				result = getString(R.string.picture);
				break;
			default:
				result = getString(R.string.noknow_type);
				break;
		}
		return result;
	}
	
	private static String getString(int id) {
		return MainApplication.getApplication().getResources().getString(id);
	}
	
}
