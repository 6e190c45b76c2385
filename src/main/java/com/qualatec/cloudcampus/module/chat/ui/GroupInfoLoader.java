/*
 * Fetches a group by id and hands the result to the UI thread. On success it saves the group
 * locally and posts GroupInfoUpdater; on failure it posts GroupLoadFailedRunnable. Only the posted
 * runnables touch views.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.qualatec.cloudcampus.module.chat.ChatManager;

class GroupInfoLoader  implements Runnable{
    final GroupChatInfoActivity activity;
    final  String groupId;
    GroupInfoLoader(GroupChatInfoActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        EMGroup group = ChatManager.getInstance().fetchGroup(groupId);
        if (null == group) {
            // Failure is reported only while the activity still marks a member fetch as pending;
            // otherwise the null result is dropped silently.
            if (activity.fetchingMembers) {
                activity.runOnUiThread(new GroupLoadFailedRunnable(this));
            }
        } else {
            // The local copy is written before the UI update is posted.
            EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
            activity.runOnUiThread(new GroupInfoUpdater(this, group));
        }
    }
}
