/*
 * Decides whether a ChatRefreshEvent's message belongs on this chat screen and, if so, hands it to
 * addIncomingMessage. Group messages match when their recipient is the conversation id, private
 * messages when their sender is. Other chat types are skipped, and a null message is only logged.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMMessage;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;

class ReceiveMessageTask implements Runnable {

    final BaseChatActivity activity;
    final ChatRefreshEvent event;

    ReceiveMessageTask(BaseChatActivity activity, ChatRefreshEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (activity.conversation == null) {
            ToastUtil.showShort("conversation is null");
            return;
        }
        // A private conversation whose user name equals the signed-in user's id as a string is a
        // chat with oneself; such events only clear the unread count and add nothing to the list.
        if (!activity.conversation.isGroup() && activity.conversation.getUserName() != null && activity.conversation.getUserName().equals(String.valueOf(AccountManager.getInstance().getUserId()))) {
            AppLogger.debug(BaseChatActivity.TAG, "send message to yourself");
            activity.markConversationRead();
        } else {
            EMMessage newMessage = event.message;
            if (newMessage != null) {
                //群聊
                if (newMessage.getChatType() == EMMessage.ChatType.GroupChat) {
                    FileLogger.debug(BaseChatActivity.TAG, "receive group message");
                    // For groups the conversation id is the group id, matched against the
                    // message's recipient.
                    if (newMessage.getTo() != null && newMessage.getTo().equals(activity.conversationId)) {
                        FileLogger.debug(BaseChatActivity.TAG, "receive new group message read success");
                        // 追加新消息到现在的消息列表
                        activity.addIncomingMessage(newMessage);
                    }
                }
                //私聊
                else if (newMessage.getChatType() == EMMessage.ChatType.Chat) {
                    FileLogger.debug(BaseChatActivity.TAG, "receive private message");
                    // For private chats the conversation id is compared with the sender, so
                    // messages from other private chats are skipped.
                    if (newMessage.getFrom() != null && newMessage.getFrom().equals(activity.conversationId)) {
                        FileLogger.debug(BaseChatActivity.TAG, "receive new private message read success");
                        // 追加新消息到现在的消息列表
                        activity.addIncomingMessage(newMessage);
                    }
                }
            } else {
                FileLogger.debug(BaseChatActivity.TAG, "newMessage is not right ");
            }
        }
    }
}
