/*
 * Immutable event naming the push key whose unread count was just cleared.
 */
package com.qualatec.cloudcampus.event;

/**
 * Posted when the unread count under a push key (e.g. "main.homework") was cleared.
 */
public class ClearCountEvent {
    public final String key;

    public ClearCountEvent(String key) {
        this.key = key;
    }
}
