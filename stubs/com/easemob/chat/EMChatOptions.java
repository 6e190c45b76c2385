package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChatOptions}: the chat settings the app sets at start.
 * The in-process IM keeps them and posts its message notifications by them.
 */
public class EMChatOptions {
    /**
     * Only the sound, vibrate and click-and-text listener settings have getters here; the other
     * values are kept but nothing reads them, unlike the library, which acts on them.
     */
    private boolean acceptInvitationAlways;
    private boolean useRoster;
    private boolean notifyBySoundAndVibrate;
    private boolean noticeBySound;
    private boolean noticedByVibrate;
    private boolean useSpeaker;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private OnNotificationClickListener notificationClickListener;
    private OnMessageNotifyListener messageNotifyListener;
    private int numberOfMessagesLoaded = 20;

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void setUseRoster(boolean value) {
        useRoster = value;
    }

    public void setNotifyBySoundAndVibrate(boolean value) {
        notifyBySoundAndVibrate = value;
    }

    public void setNoticeBySound(boolean value) {
        noticeBySound = value;
    }

    public void setNoticedByVibrate(boolean value) {
        noticedByVibrate = value;
    }

    public void setUseSpeaker(boolean value) {
        useSpeaker = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        notificationClickListener = listener;
    }

    public void setNotifyText(OnMessageNotifyListener listener) {
        messageNotifyListener = listener;
    }

    public void setNumberOfMessagesLoaded(int count) {
        numberOfMessagesLoaded = count;
    }

    boolean getNotifyBySoundAndVibrate() {
        return notifyBySoundAndVibrate;
    }

    boolean getNoticeBySound() {
        return noticeBySound;
    }

    boolean getNoticedByVibrate() {
        return noticedByVibrate;
    }

    OnNotificationClickListener getOnNotificationClickListener() {
        return notificationClickListener;
    }

    OnMessageNotifyListener getNotifyText() {
        return messageNotifyListener;
    }
}
