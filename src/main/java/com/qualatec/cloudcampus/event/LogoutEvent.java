/*
 * Immutable logout notice; the no-argument constructor means restart is false, so screens only
 * close.
 */
package com.qualatec.cloudcampus.event;

/**
 * Posted on logout or user switch so screens close; with restart the main screen opens again.
 */
public class LogoutEvent {
    public final boolean restart;

    public LogoutEvent() {
        this(false);
    }

    public LogoutEvent(boolean restart) {
        this.restart = restart;
    }
}
