package com.umeng.fb.model;

/**
 * Stand-in for Umeng feedback's {@code Reply}: one entry of a feedback conversation, written by
 * the user ({@link #TYPE_USER_REPLY}) or by the developer ({@link #TYPE_DEV_REPLY}).
 */
public class Reply {
    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";

    public final String content;
    public final String reply_id;
    public final String type;
    public final long created_at;
    public final String content_type;
    public final float audio_duration;

    public Reply(String content, String replyId, String type, long createdAt, String contentType,
                 float audioDuration) {
        this.content = content;
        this.reply_id = replyId;
        this.type = type;
        this.created_at = createdAt;
        this.content_type = contentType;
        this.audio_duration = audioDuration;
    }

    @Override
    public String toString() {
        return type + ":" + content;
    }
}
