/*
 * Group chat screen that takes its title from the EaseMob group name, pages older group messages
 * from the local database, and opens the group details from the title bar's right icon. The back
 * key first closes an open input panel and leaves the chat only when no panel is shown.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.KeyEvent;
import android.view.View;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;

import java.util.List;

/**
 * 群聊
 */
public class GroupChatActivity extends BaseChatActivity {

    private static final String logTag = GroupChatActivity.class.getSimpleName();

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleText(chatName);
        setRightIcon(R.drawable.group_chat_detail);
    }

    /**
     * Returns the group's name, or an empty string when ChatManager has no group for this id.
     */
    @Override
    public String resolveChatName(String groupId) throws NullPointerException{
        EMGroup group = ChatManager.getInstance().getGroup(groupId);
        if (group != null)
            return group.getGroupName();
        else
            return "";
    }

    /**
     * Loads up to size earlier messages for the group through the inherited conversation's
     * database paging.
     */
    @Override
    protected List<EMMessage> queryMessages(String groupId, int size) {
        // 获取更多消息
        List<EMMessage> msgList = (List<EMMessage>) conversation.loadMoreGroupMsgFromDB(groupId, size);
        AppLogger.debug(logTag, "loadMoreMgFromDB  messages is : " + msgList);
        return msgList;
    }

    @Override
    protected boolean isGroupChat() {
        return true;
    }

    // 进入群聊详情
    @Override
    public void onRightClick(View v) {
        // Records the report event first, then opens the details screen for this conversation id.
        ReportEvent.GROUP_PAGE_START_GROUP_INFO.sendEvent();
        IntentLauncher.enterGroupChatInfo(this, conversationId);
    }

    //返回键先收起输入面板，面板未显示时才退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with a visible panel only hides the panel and returns true, consuming the key so
        // the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputBar != null && inputBar.isPanelShown()) {
            inputBar.hidePanel();
        } else {
            // On back, onExit runs before default handling, so it happens before the
            // activity can finish.
            if (keyCode == KeyEvent.KEYCODE_BACK && inputBar != null)
                inputBar.onExit(conversationId);
            // Non-back keys go straight to the base handler.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
