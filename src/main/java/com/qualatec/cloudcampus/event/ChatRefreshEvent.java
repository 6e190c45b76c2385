/*
 * Immutable reload request for the chat screens; the no-argument constructor leaves message null,
 * so listeners must handle a missing message.
 */
package com.qualatec.cloudcampus.event;

import com.easemob.chat.EMMessage;

/**
 * Asks the chat screens to reload; message is the one received, if any.
 */
public class ChatRefreshEvent {
    public final EMMessage message;

    public ChatRefreshEvent() {
        this(null);
    }

    public ChatRefreshEvent(EMMessage message) {
        this.message = message;
    }
}
