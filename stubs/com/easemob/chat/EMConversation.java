package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Easemob IM 2.x's {@code EMConversation}: the messages exchanged with one user or
 * in one group, oldest first, with the count of received messages not yet read. The in-process
 * IM keeps every message in memory, so loading older messages returns them from this list.
 */
public class EMConversation {
    private final String userName;
    private boolean group;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private int unreadMsgCount;

    EMConversation(String userName, boolean group) {
        this.userName = userName;
        this.group = group;
    }

    /** The other user's name, or the group id. */
    public String getUserName() {
        return userName;
    }

    public boolean isGroup() {
        return group;
    }

    /** Adds the message unless it is already here; a received message counts as unread. */
    public synchronized void addMessage(EMMessage message) {
        if (getMessage(message.getMsgId()) != null) {
            return;
        }
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            group = true;
        }
        messages.add(message);
        if (message.direct == EMMessage.Direct.RECEIVE) {
            unreadMsgCount++;
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Messages loaded in memory. */
    public synchronized int getMsgCount() {
        return messages.size();
    }

    /** Messages stored for this conversation. */
    public synchronized int getAllMsgCount() {
        // This gives the same count as getMsgCount because nothing is paged out; the library
        // counts the stored messages, which can be more than those in memory.
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void resetUnreadMsgCount() {
        unreadMsgCount = 0;
    }

    /** Up to pageSize messages older than startMsgId, oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        // The library also puts the loaded messages into the conversation's in-memory list; this
        // stub returns a copy and leaves the list unchanged.
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<EMMessage>(messages.subList(Math.max(0, end - pageSize), end));
    }

    /** The same as loadMoreMsgFromDB, for a group conversation. */
    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return loadMoreMsgFromDB(startMsgId, pageSize);
    }

    synchronized void removeAllMessages() {
        messages.clear();
        unreadMsgCount = 0;
    }
}
