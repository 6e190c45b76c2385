package com.easemob;

/**
 * Stand-in for Easemob IM 2.x's {@code EMNotifierEvent}: one event of the in-process IM, with the
 * message it is about as its data.
 */
public class EMNotifierEvent {
    /** The kinds of event; the IM fires EventNewMessage for each message it delivers. */
    public enum Event {
        EventNewMessage, EventNewCMDMessage, EventReadAck, EventDeliveryAck
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
