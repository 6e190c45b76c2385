/*
 * Subscribers should read feed only when deleted is true; the no-argument form leaves it null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

/**
 * Posted after an action on a feed of an amusement: with the feed when it was deleted, empty for
 * any other action.
 */
public class AmusementFeedOperateEvent {
    public final boolean deleted;
    public final FeedBean feed;

    public AmusementFeedOperateEvent() {
        this.deleted = false;
        this.feed = null;
    }

    /**
     * deleted is true even when the given feed is null.
     */
    public AmusementFeedOperateEvent(FeedBean feed) {
        this.deleted = true;
        this.feed = feed;
    }
}
