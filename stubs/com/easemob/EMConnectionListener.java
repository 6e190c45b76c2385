package com.easemob;

/**
 * Stand-in for Easemob IM 2.x's {@code EMConnectionListener}: told when the in-process IM
 * connects (at login) and disconnects (at logout).
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
