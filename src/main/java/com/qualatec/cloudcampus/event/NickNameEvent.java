/*
 * Immutable event carrying the user's new nickname to its listeners.
 */
package com.qualatec.cloudcampus.event;

/**
 * Posted when the user changed their nickname.
 */
public class NickNameEvent {
    public final String nickName;

    public NickNameEvent(String nickName) {
        this.nickName = nickName;
    }
}
