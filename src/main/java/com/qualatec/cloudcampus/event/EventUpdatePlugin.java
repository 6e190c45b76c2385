/*
 * Immutable refresh request for the plugin tab; the flag is fixed at construction.
 */
package com.qualatec.cloudcampus.event;

/**
 * Asks the home plugin tab to refresh; switchToMain is true when the tab was selected again.
 */
public class EventUpdatePlugin {
    public final boolean switchToMain;

    public EventUpdatePlugin(boolean switchToMain) {
        this.switchToMain = switchToMain;
    }
}
