/*
 * Immutable request to show or hide the red dot on the main tab given by its index.
 */
package com.qualatec.cloudcampus.event;

/**
 * Shows or hides the red dot of a main tab (count is whether it shows).
 */
public class RedDotEvent {
    public final int tab;
    public final boolean count;

    public RedDotEvent(int tab, boolean count) {
        this.tab = tab;
        this.count = count;
    }

    /**
     * Gives log text such as RedDotEvent{tab=2, count=true}.
     */
    @Override
    public String toString() {
        return "RedDotEvent{tab=" + tab + ", count=" + count + '}';
    }
}
