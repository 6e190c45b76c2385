package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Easemob IM 2.x's {@code EMGroup}: a chat group of the in-process IM, with its id,
 * name and member user names.
 */
public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final List<String> members;

    public EMGroup(String groupId, String groupName, List<String> members) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.members = new ArrayList<String>(members);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMembers() {
        return members;
    }
}
