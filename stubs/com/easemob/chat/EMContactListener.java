package com.easemob.chat;

import java.util.List;

/**
 * Stand-in for Easemob IM 2.x's {@code EMContactListener}: told about changes of the contact list.
 */
public interface EMContactListener {
    void onContactAdded(List<String> usernames);

    void onContactDeleted(List<String> usernames);

    void onContactInvited(String username, String reason);

    void onContactAgreed(String username);

    void onContactRefused(String username);
}
