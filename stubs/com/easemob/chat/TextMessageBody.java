package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code TextMessageBody}: the text of a text message.
 */
public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "txt:\"" + message + "\"";
    }
}
