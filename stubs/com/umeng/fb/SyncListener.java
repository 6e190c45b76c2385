package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Stand-in for Umeng feedback's {@code SyncListener}: told, after a sync of a conversation, of the
 * developer replies that arrived and of the user replies that were sent.
 */
public interface SyncListener {
    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
