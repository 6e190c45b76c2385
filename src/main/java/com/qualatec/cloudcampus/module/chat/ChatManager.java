/*
 * Singleton that wraps the Easemob SDK for login, conversation listing and sending messages. Login
 * runs as a chain: requestInit asks the server for the main plugin list, ChatInitCallback calls
 * login, and LoginCallback loads chat data, fetches groups, registers listeners and calls
 * retryLogin on certain errors. Listing merges group and single conversations into PluginItems
 * sorted by ConversationComparator, and getHiddenChats feeds that list to HiddenChatManager.
 * Sending text or images adds the message to the local conversation and updates the hidden-chat
 * summary before the SDK sends it.
 */
package com.qualatec.cloudcampus.module.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.util.Pair;

import com.bugtags.library.Bugtags;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.GroupChangeListener;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.google.common.collect.Lists;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.bean.HiddenChatBean;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;
import com.qualatec.cloudcampus.module.chat.helper.DefaultChatHelper;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.module.report.LoginReport;
import com.qualatec.cloudcampus.net.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

/**
 * 聊天，负责环信及聊天相关功能
 */
public class ChatManager {

    /**
     * Log tag shared with LoginCallback and GroupsFetchCallback.
     */
    static final String TAG = ChatManager.class.getSimpleName();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ChatManager instance = null;
    /**
     * Retries left after a failed login; retryLogin counts it down and sets it back to 5 once
     * exhausted.
     */
    private int retryCount = 5;

    private BroadcastReceiver reconnectReceiver = new MessageAckReceiver(this);
    private BroadcastReceiver networkReceiver = new CmdMessageReceiver(this);
    /**
     * Set up by initChat with the application and used by logout.
     */
    private DefaultChatHelper notifier = new DefaultChatHelper();
    private BroadcastReceiver receiver;

    public static ChatManager getInstance() {
        // The unlocked first check skips locking once the instance exists; the second check inside
        // the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    private ChatManager() {
    }

    public void initChat() {
        notifier.init(MainApplication.getApplication());
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          Login 相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 登录准备，获取环信信息
     */
    public void requestInit() {
        // Login happens only if this request succeeds, through ChatInitCallback.onSuccess.
        RequestManager.getInstance().updateMainPluginList(new ChatInitCallback(this), (List) null);
    }

    /**
     * 加载聊天信息
     */
    // 环信初始化group跟conversation
    public void loadChatData() {
        FileLogger.debug(TAG, "load chat data");
        // Runs after a successful login, so the SDK has groups and conversations loaded before
        // getConversations and getGroup look them up.
        EMGroupManager.getInstance().loadAllGroups();
        EMChatManager.getInstance().loadAllConversations();
    }

    /**
     * 用户登录
     */
    public void login() {
        // Any exception here is only printed, so it neither retries nor ends a login report.
        try {
            //从本地取账号信息
            final long serverAccount = AccountManager.getInstance().getUserId();
            final String serverPassword = "PASSWORD_PLACEHOLDER";

            // The account is the local user id as a decimal string.
            loginWith(String.valueOf(serverAccount), serverPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loginWith(String account, String password) {
        final LoginReport loginReport = new LoginReport();
        // The report is begun before the SDK call and ended by LoginCallback with 0 on success,
        // the SDK error code on error, or -999 if setup after login throws.
        loginReport.begin(10001);
        EMChatManager.getInstance().login(account, password, new LoginCallback(this, loginReport));
    }

    /**
     * 登录失败，重试次数减一
     */
    final void retryLogin() {
        // Post-decrement: starting at 5 this retries five times, logging retry4 down to retry0;
        // the sixth failure finds 0, skips login and resets the count to 5.
        if (retryCount-- > 0) {
            FileLogger.error(TAG, "retry" + retryCount);
            login();
        } else {
            retryCount = 5;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          消息相关
    ///////////////////////////////////////////////////////////////////////////

    // 标记为已读
    public void markAsRead(String conversationId) {
        // Clears the unread count of the local conversation and posts ChatRefreshEvent so
        // subscribers redraw.
        EMConversation conversation = EMChatManager.getInstance().getConversation(conversationId);
        conversation.resetUnreadMsgCount();
        de.greenrobot.event.EventBus.getDefault().post(new ChatRefreshEvent());
    }

    // 目前的所有会话
    public List<HiddenChatBean> getHiddenChats() {
        // The cast holds because getConversations returns the ArrayList built by
        // sortConversations.
        ArrayList<PluginItem> pluginItems = (ArrayList<PluginItem>) getConversations();
        // updateBeans rewrites the stored hidden chats from the current conversations, so the list
        // returned below reflects them.
        HiddenChatManager.getInstance().updateBeans(pluginItems);
        return HiddenChatManager.getInstance().getHiddenChats();
    }

    /**
     * 获取所有会话对象
     */
    public List<PluginItem> getConversations() {
        List<PluginItem> list = Lists.newArrayList();
        try {
            // Group conversations come first: each group the SDK knows is added only when a local
            // conversation with its id exists.
            List<EMGroup> groups = EMGroupManager.getInstance().getAllGroups();
            if (StringUtils.isNotEmpty(groups)) {
                for (EMGroup group : groups) {
                    EMConversation conversation = EMChatManager.getInstance().getConversation(group.getGroupId());
                    if (conversation != null)//添加群会话，本地无此会话时过滤掉
                        list.add(PluginItem.fromConversation(conversation, group));
                }
            }
            // Then every non-group conversation is added; group ones are skipped here because the
            // loop above already added them.
            Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();

            if (!conversations.isEmpty()) {
                synchronized (ChatManager.class) {
                    for (EMConversation conversation : conversations.values()) {
                        //过滤群数据
                        if (!conversation.isGroup())
                            list.add(PluginItem.fromConversation(conversation, null));
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops collecting but is only reported to Bugtags; whatever was gathered
            // so far is still sorted and returned.
            Bugtags.sendException(e);
        }
        return sortConversations(list);
    }

    /**
     * Pairs each item with its time so ConversationComparator can put group chats first and then
     * newest first; synchronized on this manager so concurrent callers sort one at a time.
     */
    private synchronized List<PluginItem> sortConversations(List<PluginItem> mergedConversations) {
        List<Pair<Long, PluginItem>> sortList = new ArrayList<Pair<Long, PluginItem>>();
        for (PluginItem item : mergedConversations) {
            sortList.add(new Pair<Long, PluginItem>(item.time, item));
        }
        try {
            // If sorting throws, the items are returned in their merged order.
            sortByTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<PluginItem> list = new ArrayList<PluginItem>();
        for (Pair<Long, PluginItem> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void sortByTime(List<Pair<Long, PluginItem>> list) {
        Collections.sort(list, new ConversationComparator(this));
    }

    /**
     * 获取有消息的会话，按最后一条消息的时间排序
     */
    private List<EMConversation> getSortedConversations() {
        // Reads the SDK's Hashtable of all conversations and returns those holding at least one
        // message, ordered by EMConversationComparator on their last message time.
        Hashtable<String, EMConversation> conversations =
                EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> list = new ArrayList<Pair<Long, EMConversation>>();
        //防止并发
        synchronized (conversations) {
            // Holding the Hashtable's own lock blocks changes made through its synchronized
            // methods while the values are iterated.
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out, so getLastMessage is called only
                // when a message exists.
                if (conversation.getAllMessages().size() != 0) {
                    list.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(),
                            conversation));
                }
            }
        }
        try {
            sortConversationsByTime(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> result = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : list) {
            result.add(sortItem.second);
        }
        return result;
    }

    private void sortConversationsByTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new EMConversationComparator(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          发送消息
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 获取一个EMConversation对象
     */
    public EMConversation getConversation(String conversationId) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(conversationId);
        return conversation;
    }

    /**
     * 根据群ID获取群组
     */
    public EMGroup getGroup(String conversationId) {
        // Resolves the group for a group conversation id; HiddenChatManager uses it to name the
        // source of received group messages.
        EMGroup group = EMGroupManager.getInstance().getGroup(conversationId);
        return group;
    }

    /**
     * 从服务器获取此群组,同步方法
     */
    public EMGroup fetchGroup(String groupId) {
        EMGroup group = null;
        try {
            // Blocks until the server replies; returns null when the SDK throws EaseMobException,
            // so callers must check for null.
            group = EMGroupManager.getInstance().getGroupFromServer(groupId);
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
        return group;
    }


    /**
     * 发送文本消息
     *
     * @param text             文本
     * @param conversationType 会话ID
     * @param isGroup          是否为群组
     */
    public void sendText(String text, String conversationType, boolean isGroup, ChatCallback callback) {
        // conversationType is used both to find the local conversation and as the message
        // recipient, a user name or group id.
        EMConversation conversation = EMChatManager.getInstance().getConversation(conversationType);
        //创建一条发送消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);//一个txt的消息类
        // isGroup picks group or single chat and must match the kind of id in conversationType.
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);

        TextMessageBody txtBody = new TextMessageBody(text);
        //设置消息body
        message.addBody(txtBody);

        //设置要发给谁,用户username或者群聊groupid
        message.setReceipt(conversationType);
        // The message goes into the local conversation before HiddenChatManager.onMessage, which
        // rebuilds the hidden-chat summary from the current conversations and then describes this
        // message.
        conversation.addMessage(message);
        HiddenChatManager.getInstance().onMessage(message);
        // The SDK reports the outcome to ChatCallbackAdapter, which holds the caller's callback.
        EMChatManager.getInstance().sendMessage(message, new ChatCallbackAdapter(this, callback));
    }

    /**
     * 用环信API发送消息
     */
    public void sendMessage(EMMessage message, final ChatCallback callback) {
        // Unlike sendText and sendImage, this neither adds the message to a local conversation nor
        // updates hidden chats; the caller builds the whole message.
        EMChatManager.getInstance().sendMessage(message, new ChatCallbackAdapterB(this, callback));
    }

    /**
     * 发送图片消息
     *
     * @param filePath         图片路径
     * @param conversationType 会话ID
     * @param isGroup          是否为群组
     */
    public void sendImage(String filePath, String conversationType, boolean isGroup, ChatCallback callback) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(conversationType);
        //创建一条发送消息
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
        message.setChatType(isGroup ? EMMessage.ChatType.GroupChat : EMMessage.ChatType.Chat);
        ImageMessageBody txtBody = new ImageMessageBody(new File(filePath));

        //设置消息body
        message.addBody(txtBody);

        //设置要发给谁,用户username或者群聊groupid
        message.setReceipt(conversationType);
        // Same order as sendText: local conversation, hidden-chat update, then the SDK send with
        // ChatCallbackAdapterC.
        conversation.addMessage(message);
        HiddenChatManager.getInstance().onMessage(message);
        EMChatManager.getInstance().sendMessage(message, new ChatCallbackAdapterC(this, callback));
    }

    ///////////////////////////////////////////////////////////////////////////
    //                          Logout
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 注销，环信接口
     */
    public void logout() {
        // Delegates to the helper set up in initChat with no completion callback, so callers get
        // no result.
        notifier.logout((EMCallBack) null);
    }


    private class ContactListenerImpl implements EMContactListener {
        @Override
        public void onContactAdded(List<String> arg0) {
        }

        @Override
        public void onContactDeleted(final List<String> arg0) {
        }

        @Override
        public void onContactInvited(String arg0, String arg1) {
        }

        @Override
        public void onContactAgreed(String arg0) {
        }

        @Override
        public void onContactRefused(String arg0) {
        }

    }


    private class GroupChangeListenerImpl implements GroupChangeListener {

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter,
                                         String reason) {

        }

        @Override
        public void onApplicationReceived(String groupId, String groupName,
                                          String applyer, String reason) {

        }

        @Override
        public void onInvitationAccpted(String groupId, String inviter,
                                        String reason) {
        }

        @Override
        public void onApplicationAccept(String groupId, String groupName,
                                        String accepter) {
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee,
                                         String reason) {
        }

        @Override
        public void onApplicationDeclined(String groupId, String groupName,
                                          String decliner, String reason) {
        }

        @Override
        public void onUserRemoved(String arg0, String arg1) {
        }

        @Override
        public void onGroupDestroy(String arg0, String arg1) {
        }


    }

    /**
     * 注册监听器
     */
    final void registerListeners() {
        // 注册联系人变动监听
        EMContactManager.getInstance().setContactListener(new ContactListenerImpl());

        // 注册群聊相关的listener
        EMGroupManager.getInstance().addGroupChangeListener(new GroupChangeListenerImpl());

        // Called last, after both listeners are set, so they are in place once the SDK is told the
        // app is initialized.
        EMChat.getInstance().setAppInited();
    }

    ///////////////////////////////////////////////////////////////////////////
    //                         Activity Created
    ///////////////////////////////////////////////////////////////////////////

    public void onActivityAttached(final Activity activity) {
    }

}
