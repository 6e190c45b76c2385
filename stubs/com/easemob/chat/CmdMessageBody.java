package com.easemob.chat;

/**
 * Stand-in for Easemob IM 2.x's {@code CmdMessageBody}: a command message's action.
 */
public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
