package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code EMContactManager}: keeps the registered contact listener.
 * The in-process IM has no roster, so the listener is never told of a change.
 */
public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();

    private EMContactListener contactListener;

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public void setContactListener(EMContactListener listener) {
        this.contactListener = listener;
    }
}
