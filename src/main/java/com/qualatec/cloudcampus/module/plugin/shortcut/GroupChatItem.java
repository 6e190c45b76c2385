/*
 * Group chat shortcut that gives each group a lasting icon from five group pictures. A group seen
 * for the first time takes the next index in a rotation shared by all groups. CacheUtil stores
 * both the group's own index and the rotation position, so later items for that group reuse its
 * icon. Opening sends the group chat report event and enters the group chat by key.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;

public class GroupChatItem extends PluginItem {
    private int[] groupIcons = new int[] {
            R.drawable.icon_group_zero,
            R.drawable.icon_group_one,
            R.drawable.icon_group_two,
            R.drawable.icon_group_three,
            R.drawable.icon_group_four
        };//5张群聊图片

    public GroupChatItem(EMConversation conversation, EMGroup emGroup) {
        super(conversation, emGroup);
        // With a null group or an empty group id, no icon is chosen and iconRes keeps its default
        // of 0.
        if (emGroup != null && StringUtils.isNotEmpty(emGroup.getGroupId())) {
            final Context appContext = appContext();
            int lastIndex = (int) CacheUtil.get(
                    appContext, emGroup.getGroupId(), -1);
            if (-1 == lastIndex) {
                // 未分配过图标的群聊按顺序轮流取下一张
                int icoIndex = (int) CacheUtil.get(appContext, "iconIndex", -1);
                // The rotation runs from 0 to 4 and wraps: a stored -1 becomes 0, 3 becomes 4, and
                // 4 goes to the else branch and resets to 0.
                if (Math.min(icoIndex, groupIcons.length) < groupIcons.length - 1) {
                    icoIndex++;
                    AppLogger.debug("MsgChatGroupBean" , "icoIndex:  " + icoIndex);
                } else {
                    icoIndex = 0;
                }
                CacheUtil.put(appContext,
                        emGroup.getGroupId(), icoIndex);
                CacheUtil.put(appContext,
                        "iconIndex", icoIndex);
                this.iconRes = groupIcons[icoIndex];
            } else {
                this.iconRes = groupIcons[lastIndex];
            }
        }
    }

    @Override
    public void open(Context context) {
        ReportEvent.MESSAGE_PAGE_GROUP_CHAT.sendEvent();
        IntentLauncher.enterGroupChat(context, key);
    }

    private Context appContext() {
        return MainApplication.getApplication();
    }

}
