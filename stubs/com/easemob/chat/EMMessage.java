package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Easemob IM 2.x's {@code EMMessage}: one message of the in-process IM. A message
 * crosses intents as its id and is looked up again in {@code EMChatManager} when read back.
 */
public class EMMessage implements Parcelable {
    /** What the body holds. */
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    /** Whether the message was sent from this device or received. */
    public enum Direct {
        SEND, RECEIVE
    }

    /** Where a sent message is on its way. */
    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    /** A message to one user or to a group. */
    public enum ChatType {
        Chat, GroupChat
    }

    public static final Parcelable.Creator<EMMessage> CREATOR =
            new Parcelable.Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel source) {
            return EMChatManager.getInstance().getMessage(source.readString());
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };

    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;

    private final Type type;
    private final String msgId;
    private final long msgTime;
    private ChatType chatType = ChatType.Chat;
    String from;
    private String to;
    private MessageBody body;

    EMMessage(Type type, Direct direct, String from) {
        this(type, direct, from, String.valueOf(NEXT_ID.incrementAndGet()),
                System.currentTimeMillis());
    }

    private EMMessage(Type type, Direct direct, String from, String msgId, long msgTime) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.msgId = msgId;
        this.msgTime = msgTime;
    }

    /** The copy of this sent message that its receiver gets: same id, time, body and ends. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE, from, msgId, msgTime);
        copy.status = Status.SUCCESS;
        copy.chatType = chatType;
        copy.to = to;
        copy.body = body;
        return copy;
    }

    /**
     * A new message from the logged-in user; set its body, chat type and receiver before sending.
     */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND, EMChatManager.getInstance().currentUser);
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    /** Sets the receiver: a user name, or a group id for a group message. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The conversation the message belongs to: the group, or the user on the other side. */
    String getConversationId() {
        if (chatType == ChatType.GroupChat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, unlike the library's class, which writes the message's fields,
        // so reading it back works only while EMChatManager still knows the id.
        dest.writeString(msgId);
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
