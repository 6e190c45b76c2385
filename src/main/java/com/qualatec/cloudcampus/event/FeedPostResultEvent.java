/*
 * Immutable result of sending one FeedTask; it pairs the result code with the server's PostFeedRsp
 * and the task itself, so listeners can match the result to the item they show.
 */
package com.qualatec.cloudcampus.event;

import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;

/**
 * The outcome of sending a feed task: resultCode 1 sent (with the answer), 2 failed.
 */
public class FeedPostResultEvent {
    public final int resultCode;
    public final PostFeedRsp postFeedRsp;
    public final FeedTask task;

    public FeedPostResultEvent(int resultCode, PostFeedRsp postFeedRsp, FeedTask task) {
        this.resultCode = resultCode;
        this.postFeedRsp = postFeedRsp;
        this.task = task;
    }
}
