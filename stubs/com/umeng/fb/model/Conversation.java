package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Umeng feedback's {@code Conversation}: keeps the user's replies in order. A sync
 * sends the replies not yet sent (they stay in the conversation); no developer is on the other
 * side, so no developer reply ever arrives.
 */
public class Conversation {
    private final List<Reply> replies = new ArrayList<Reply>();
    private int sentCount;

    public synchronized void addUserReply(String content) {
        replies.add(new Reply(content, UUID.randomUUID().toString(), Reply.TYPE_USER_REPLY,
                System.currentTimeMillis(), "text_reply", 0));
    }

    public synchronized List<Reply> getReplyList() {
        return new ArrayList<Reply>(replies);
    }

    public void sync(SyncListener listener) {
        List<Reply> sent;
        synchronized (this) {
            sent = new ArrayList<Reply>(replies.subList(sentCount, replies.size()));
            sentCount = replies.size();
        }
        // Listeners are called on the caller's thread before sync returns; Umeng's sync answers
        // after a server round trip.
        listener.onReceiveDevReply(new ArrayList<Reply>());
        listener.onSendUserReply(sent);
    }
}
