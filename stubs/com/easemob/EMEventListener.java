package com.easemob;

/**
 * Stand-in for Easemob IM 2.x's {@code EMEventListener}: receives the events of the in-process IM
 * registered through {@code EMChatManager.registerEventListener}.
 */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
