/*
 * Takes a broadcast carrying a message id, stops it from going further and looks the message up in
 * the SDK's chat manager. It then schedules a DelayedMessageTask on the main thread, which posts a
 * chat refresh event.
 */
package com.qualatec.cloudcampus.module.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.qualatec.appframework.log.FileLogger;

class DelayedMessageReceiver extends BroadcastReceiver {
	public static final String TAG = DelayedMessageReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		abortBroadcast();
		String msgids = intent.getStringExtra("msgid");
		EMMessage message = EMChatManager.getInstance().getMessage(msgids);
		FileLogger.debug(TAG, "receiver " + message);
		Handler handler = new Handler(Looper.getMainLooper());
		// The delay is 500 milliseconds, so the refresh event goes out about half a second after
		// receipt, on the main looper's thread.
		handler.postDelayed(new DelayedMessageTask(this, message), 500);
	}
}
