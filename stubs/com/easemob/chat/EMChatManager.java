package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Easemob IM 2.x's {@code EMChatManager}: an in-process IM without network, serving
 * every user of this device. It logs a user in and keeps each user's conversations in memory. A
 * sent message is stored in the sender's conversation and delivered at once to its receiver (a
 * user, or every other member of a group), whose conversation gets it as an unread received
 * message; when the receiver is the logged-in user, the registered event listeners are told and,
 * while no screen of the app is in front, a notification is posted ({@code MessageNotifier}).
 */
public class EMChatManager {
    /** The error code for a login without user name or password. */
    public static final int INVALID_PASSWORD_USERNAME = -1005;
    /** The error code for sending while nobody is logged in. */
    public static final int NOT_LOGGED_IN = -1001;

    private static final EMChatManager INSTANCE = new EMChatManager();

    volatile String currentUser;

    /** The conversations of each user, by user name ("" while nobody is logged in). */
    private final Map<String, Hashtable<String, EMConversation>> stores =
            new HashMap<String, Hashtable<String, EMConversation>>();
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

    /**
     * Any non-empty password is accepted, and the callback runs on the calling thread before this
     * returns; Easemob checks the password with its server and answers on another thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : snapshot(connectionListeners)) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /** Logs out; the user's conversations stay stored for the next login. */
    public void logout(EMCallBack callback) {
        currentUser = null;
        for (EMConnectionListener listener : snapshot(connectionListeners)) {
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
        return conversationOf(currentUser, username);
    }

    /**
     * Conversations are held in memory only, so all of them are gone when the process ends;
     * Easemob keeps them in a local database for each user.
     */
    public synchronized Hashtable<String, EMConversation> getAllConversations() {
        return storeOf(currentUser);
    }

    /**
     * Removes the conversation and, with deleteMessages, its messages; false when there is none.
     */
    public synchronized boolean deleteConversation(String username, boolean isGroup,
                                                   boolean deleteMessages) {
        EMConversation conversation = storeOf(currentUser).remove(username);
        if (conversation != null && deleteMessages) {
            conversation.removeAllMessages();
        }
        return conversation != null;
    }

    /** The stored message with this id, from any conversation of the user, or null. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : storeOf(currentUser).values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Sends the message: it is stored in its conversation, marked sent and delivered, or marked
     * failed when nobody is logged in.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        // Nothing crosses a network: delivery happens in this process and only to users of this
        // device, and the callback runs before this returns. Easemob sends through its server and
        // answers on another thread.
        message.status = EMMessage.Status.INPROGRESS;
        String sender = currentUser;
        if (sender == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<EMMessage> forLoggedInUser = new ArrayList<EMMessage>();
        // A message made while nobody was logged in is sent again as the user logged in now.
        message.from = sender;
        synchronized (this) {
            conversationOf(sender, message.getConversationId()).addMessage(message);
            message.status = EMMessage.Status.SUCCESS;
            for (String receiver : receiversOf(message, sender)) {
                EMMessage received = message.receivedCopy();
                conversationOf(receiver, received.getConversationId()).addMessage(received);
                if (receiver.equals(currentUser)) {
                    forLoggedInUser.add(received);
                }
            }
        }
        callback.onProgress(100, null);
        callback.onSuccess();
        for (EMMessage received : forLoggedInUser) {
            for (EMEventListener listener : snapshot(eventListeners)) {
                listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage,
                        received));
            }
            MessageNotifier.onNewMessage(received);
        }
    }

    /** The user, or the group's members other than the sender. */
    private List<String> receiversOf(EMMessage message, String sender) {
        List<String> receivers = new ArrayList<String>();
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            EMGroup group = EMGroupManager.getInstance().getGroup(message.getTo());
            if (group != null) {
                receivers.addAll(group.getMembers());
                receivers.remove(sender);
            }
        } else if (message.getTo() != null) {
            receivers.add(message.getTo());
        }
        return receivers;
    }

    private EMConversation conversationOf(String user, String conversationId) {
        Hashtable<String, EMConversation> store = storeOf(user);
        EMConversation conversation = store.get(conversationId);
        if (conversation == null) {
            boolean group = EMGroupManager.getInstance().getGroup(conversationId) != null;
            conversation = new EMConversation(conversationId, group);
            store.put(conversationId, conversation);
        }
        return conversation;
    }

    private Hashtable<String, EMConversation> storeOf(String user) {
        String key = user == null ? "" : user;
        Hashtable<String, EMConversation> store = stores.get(key);
        if (store == null) {
            store = new Hashtable<String, EMConversation>();
            stores.put(key, store);
        }
        return store;
    }

    private synchronized <T> List<T> snapshot(List<T> listeners) {
        return new ArrayList<T>(listeners);
    }
}
