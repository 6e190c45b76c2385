/*
 * Immutable refresh request for the class feed tab; the flag is fixed at construction.
 */
package com.qualatec.cloudcampus.event;

/**
 * Asks the class feed tab to refresh; refresh is true when the tab was selected again.
 */
public class FeedTabEvent {
    public final boolean refresh;

    public FeedTabEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
