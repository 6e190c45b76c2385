/*
 * Immutable delete request: the no-argument constructor sets deleteAll and leaves feedId at 0,
 * while the id constructor clears deleteAll.
 */
package com.qualatec.cloudcampus.event;

/**
 * Deletes a locally shown, not yet sent feed by its id, or all of them (no id).
 */
public class FakeFeedCheckEvent {
    /**
     * When true, feedId is 0 and means nothing.
     */
    public final boolean deleteAll;
    public final long feedId;

    public FakeFeedCheckEvent() {
        this.deleteAll = true;
        this.feedId = 0;
    }

    public FakeFeedCheckEvent(long feedId) {
        this.deleteAll = false;
        this.feedId = feedId;
    }
}
