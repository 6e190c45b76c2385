package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChatManager}: an in-process IM without network. It logs a
 * user in, keeps the conversations in memory, sends messages into them (a sent message arrives at
 * once) and tells the registered listeners and callbacks.
 */
public class EMChatManager {
    /** The error code for a login without user name or password. */
    public static final int INVALID_PASSWORD_USERNAME = -1005;
    /** The error code for sending while nobody is logged in. */
    public static final int NOT_LOGGED_IN = -1001;

    private static final EMChatManager INSTANCE = new EMChatManager();

    volatile String currentUser;

    private final Hashtable<String, EMConversation> conversations =
            new Hashtable<String, EMConversation>();
    private final EMChatOptions chatOptions = new EMChatOptions();
    private final List<EMConnectionListener> connectionListeners =
            new ArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners()) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Logs out; the conversations stay stored for the next login. */
    public void logout(EMCallBack callback) {
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners()) {
            listener.onDisconnected(0);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public synchronized void registerEventListener(EMEventListener listener) {
        eventListeners.add(listener);
    }

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with a user or in a group, created empty when there is none yet. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            boolean group = EMGroupManager.getInstance().getGroup(username) != null;
            conversation = new EMConversation(username, group);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /**
     * Removes the conversation and, with deleteMessages, its messages; false when there is none.
     */
    public synchronized boolean deleteConversation(String username, boolean isGroup,
                                                   boolean deleteMessages) {
        EMConversation conversation = conversations.remove(username);
        if (conversation != null && deleteMessages) {
            conversation.removeAllMessages();
        }
        return conversation != null;
    }

    /** The stored message with this id, from any conversation, or null. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Sends the message: it is stored in its conversation and marked sent, or marked failed when
     * nobody is logged in.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        message.status = EMMessage.Status.INPROGRESS;
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(NOT_LOGGED_IN, "not logged in");
            return;
        }
        getConversation(message.getConversationId()).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        callback.onProgress(100, null);
        callback.onSuccess();
    }

    private synchronized List<EMConnectionListener> connectionListeners() {
        return new ArrayList<EMConnectionListener>(connectionListeners);
    }
}
