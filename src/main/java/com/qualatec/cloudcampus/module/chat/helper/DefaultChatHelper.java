/*
 * Concrete helper whose config comes from PreferenceSettings; during init it also registers a
 * ChatEventListener for new messages. Notification text and clicks go to ChatMessageNotifyListener
 * and ChatNotificationClickListener, and a -1014 disconnect opens MainActivity with a conflict
 * flag. logout wraps the caller's callback in DefaultLogoutCallback, which the base class wraps
 * again in LogoutCallback.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.OnNotificationClickListener;
import com.qualatec.cloudcampus.ui.MainActivity;

/**
 * Receive event and handling
 *
 */
public class DefaultChatHelper extends ChatHelper {
    /**
     * Also used as the log tag by ChatEventListener.
     */
    static final String TAG = DefaultChatHelper.class.getSimpleName();

    protected EMEventListener eventListener = null;

    @Override
    protected void initChatOptions() {
        super.initChatOptions();
    }

    @Override
    protected void initConnectionListener() {
        // The event listener is registered inside init, right after the connection listener.
        super.initConnectionListener();
        registerEventListener();
    }

    protected void registerEventListener() {
        this.eventListener = new ChatEventListener(this);
        EMChatManager.getInstance().registerEventListener(this.eventListener);
    }

    @Override
    protected OnMessageNotifyListener createMessageNotifyListener() {
        return new ChatMessageNotifyListener(this);
    }

    @Override
    protected OnNotificationClickListener createNotificationClickListener() {
        return new ChatNotificationClickListener(this);
    }

    @Override
    protected void onConflict() {
        // FLAG_ACTIVITY_NEW_TASK lets this start from whatever context init received, including a
        // non-activity one; the boolean extra "conflict" is set to true for MainActivity to read.
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("conflict", true);
        context.startActivity(intent);
    }

    @Override
    protected void onNetworkError() {

    }

    /**
     * User-defined settings
     */
    @Override
    protected ChatConfig createConfig() {
        // Called inside init after this.context is set, so the settings get the context passed to
        // init.
        return new PreferenceSettings(this.context);
    }

    @Override
    public ChatConfig getConfig() {
        return this.config;
    }

    @Override
    public void logout(EMCallBack callback) {
        super.logout(new DefaultLogoutCallback(this, callback));
    }
}
