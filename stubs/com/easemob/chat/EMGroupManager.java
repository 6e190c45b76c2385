package com.easemob.chat;

import com.easemob.EMValueCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Easemob IM 2.x's {@code EMGroupManager}: the groups of the in-process IM. It is
 * its own server, so a group stored with createOrUpdateLocalGroup is also what the server calls
 * return; a group it does not know makes getGroupFromServer throw.
 */
public class EMGroupManager {
    /** The code of EaseMobException for a group the IM does not know. */
    public static final int GROUP_NOT_EXIST = -1301;

    private static final EMGroupManager INSTANCE = new EMGroupManager();

    private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    private final List<GroupChangeListener> groupChangeListeners =
            new ArrayList<GroupChangeListener>();

    public static EMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Groups are kept in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(groups.values());
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized EMGroup getGroupFromServer(String groupId) throws EaseMobException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new EaseMobException(GROUP_NOT_EXIST, "group " + groupId + " does not exist");
        }
        return group;
    }

    public void asyncGetGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        // This answers at once on the caller's thread, unlike the library, which fetches in the
        // background and calls back later.
        callback.onSuccess(getAllGroups());
    }

    public synchronized void createOrUpdateLocalGroup(EMGroup group) {
        groups.put(group.getGroupId(), group);
    }

    public synchronized void addGroupChangeListener(GroupChangeListener listener) {
        // Listeners are only kept, and nothing here calls them.
        groupChangeListeners.add(listener);
    }
}
