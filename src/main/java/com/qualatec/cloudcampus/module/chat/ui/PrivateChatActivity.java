/*
 * One-to-one chat screen that refreshes its title from the address book on every resume. Its
 * history paging and last-message lookup drop received messages whose sender is the signed-in
 * user. Every finish notifies the input bar and, unless the screen was opened from the chat list,
 * starts MainActivity.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.easemob.chat.EMMessage;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PrivateChatActivity extends BaseChatActivity {

    /**
     * Read from the "fromChatListActivity" extra and false when that extra is absent.
     */
    private boolean fromChatList = false;  //是否从聊天列表进入

    public static final String logTag = PrivateChatActivity.class.getSimpleName();

    @Override
    public void onTitleBarCreated() {
        showBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looked up by chat name on every resume, so name changes in the address book show when
        // the user returns to this screen.
        String name = AddressBookManager.getInstance().getPersonName(chatName);
        setTitleText(name);
    }

    /**
     * Returns the conversation's user name, or an empty string when no conversation exists for it.
     */
    @Override
    public String resolveChatName(String username) {
        if (ChatManager.getInstance().getConversation(username) != null)
            return ChatManager.getInstance().getConversation(username).getUserName();
        else
            return "";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        fromChatList = getIntent().getBooleanExtra("fromChatListActivity", false);
    }

    /**
     * 获取更多聊天记录，排除发送给本人的消息
     */
    @Override
    protected List<EMMessage> queryMessages(String username, int size) {
        // 获取更多消息
        List<EMMessage> more = (List<EMMessage>) conversation.loadMoreMsgFromDB(username, size);
        List<EMMessage> msgList = new ArrayList<>();
        for (int i = 0; i < more.size(); i++) {
            EMMessage message = more.get(i);
            String from = message.getFrom();
            EMMessage.Direct direct = message.direct;
            // A message is dropped only when its sender equals the current user id and its
            // direction is RECEIVE. For example, with user id 42, a received message from "42" is
            // dropped, while one sent from "42" is kept.
            if (!from.equals(String.valueOf(AccountManager.getInstance().getUserId())) || direct != EMMessage.Direct.RECEIVE) {
                msgList.add(more.get(i));
            }
        }
        // Logs the unfiltered batch, so the log may list more messages than are returned.
        AppLogger.debug(logTag, "loadMoreMgFromDB  messages is : " + more);
        return msgList;
    }

    /**
     * 获取最后一条聊天消息，排除发送给本人的消息
     */
    @Override
    public EMMessage getLastMessage() {
        EMMessage last = conversation.getLastMessage();
        String from = last.getFrom();
        EMMessage.Direct direct = last.direct;
        // Applies the same filter as queryMessages to the latest message; a match yields null
        // instead.
        if (from.equals(String.valueOf(AccountManager.getInstance().getUserId())) && direct == EMMessage.Direct.RECEIVE) {
            last = null;
        } else {
            last = conversation.getLastMessage();
        }
        return last;
    }

    @Override
    protected boolean isGroupChat() {
        return false;
    }

    //返回键先收起输入面板，面板未显示时才退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the panel shown only hides the panel and returns true; back with no panel, and
        // every other key, goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inputBar.isPanelShown()) {
                inputBar.hidePanel();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void finish() {
        // Runs on every finish, back included, and before the base finish.
        loadConversation();
        super.finish();
    }

    private void loadConversation() {
        inputBar.onExit(conversationId);
        // MainActivity is started only when the screen was not opened from the chat list.
        if (!fromChatList) {
            startActivity(new Intent(this, MainActivity.class));

        }
    }

}
