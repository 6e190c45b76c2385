package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code OnMessageNotifyListener}: gives the texts and icon of the
 * notification for a received message.
 */
public interface OnMessageNotifyListener {
    String onNewMessageNotify(EMMessage message);

    String onLatestMessageNotify(EMMessage message, int fromUsersNum, int messageNum);

    String onSetNotificationTitle(EMMessage message);

    int onSetSmallIcon(EMMessage message);
}
