/*
 * Keeps hidden-chat summaries in a database table through BaseDao. updateBeans refreshes the
 * stored beans from the current conversation items and replaces the table contents. onMessage
 * first triggers that refresh through ChatManager.getHiddenChats, then overwrites each bean's
 * title, time, sender line and unread total. hideAll and onMessage set and clear isHiddenRot.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.HiddenChatBean;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

import java.util.ArrayList;

public class HiddenChatManager {

    private BaseDao<HiddenChatBean, Long> dao = new BaseDao<>(HiddenChatBean.class);
    private static HiddenChatManager instance = null;

    private HiddenChatManager() {
    }

    public static HiddenChatManager getInstance() {
        if (instance == null) {
            synchronized (HiddenChatManager.class) {
                if (instance == null) {
                    instance = new HiddenChatManager();
                }
            }
        }
        return instance;
    }

    public void updateBeans(ArrayList<PluginItem> pluginItems) {
        ArrayList<HiddenChatBean> beans = getHiddenChats();
        // With nothing stored, one blank bean is added so that at least one bean is refreshed and
        // saved.
        if (StringUtils.isEmpty(beans)) {
            beans.add(new HiddenChatBean());
        }
        for (HiddenChatBean bean : beans) {
            bean.updateMsgBean(pluginItems);
            // Beans left without content after the update get the default notice text from
            // resources.
            if (StringUtils.isEmpty(bean.content)) {
                bean.content = MainApplication.getApplication().getString(R.string.temp_chat_notice_info);
            }
        }
        // Deleting every row before saving replaces the table with exactly these beans.
        dao.deleteAll();
        saveBeans(beans);
    }

    /**
     * 获取临时会话列表
     */
    public ArrayList<HiddenChatBean> getHiddenChats() {
        ArrayList<HiddenChatBean> hiddenChatBeans;
        // With no rows a fresh empty list is returned rather than null, so callers can add to it.
        if (StringUtils.isNotEmpty(dao.queryAll())) {
            hiddenChatBeans = (ArrayList<HiddenChatBean>) dao.queryAll();
        } else {
            hiddenChatBeans = new ArrayList<>();
        }
        return hiddenChatBeans;
    }

    /**
     * 保存所有临时聊天到数据库
     */
    private void saveBeans(ArrayList<HiddenChatBean> allBean) {
        for (HiddenChatBean bean : allBean) {
            dao.createOrUpdate(bean);
        }
    }

    /**
     * 收到消息时，更新数据库中临时会话的最新消息
     */
    public void onMessage(EMMessage message) {
        // An empty message leaves the stored beans unchanged.
        if (StringUtils.isEmpty(message)) return;
        // Fetching through ChatManager first rewrites the table from the current conversations, so
        // the fields set below are applied to up-to-date beans.
        ArrayList<HiddenChatBean> hiddenChatBeans = (ArrayList<HiddenChatBean>) ChatManager.getInstance().getHiddenChats();
        String title = MainApplication.getApplication().getResources().getString(R.string.temp_chat_title);
        String name = "";
        int unread = 0;
        if (StringUtils.isEmpty(hiddenChatBeans)) {
            hiddenChatBeans.add(new HiddenChatBean());
        }
        for (HiddenChatBean bean : hiddenChatBeans) {
            if (StringUtils.isEmpty(bean) || !StringUtils.isNotEmpty(bean.pluginBaseBeans)) continue;
            for (PluginItem item : bean.pluginBaseBeans) {
                try {
                    // Adds each item's countValue into unread; an empty value counts as 0, and a
                    // non-numeric one is skipped after its stack trace is printed.
                    String content = StringUtils.isEmpty(item.countValue) ? "0" : item.countValue;
                    unread += Integer.valueOf(content);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Message time is in milliseconds and the bean keeps seconds: 1234567 ms becomes 1234.
            long time = message.getMsgTime() / 1000L;
            if (message.direct == EMMessage.Direct.RECEIVE) {
                // For received group messages the name is the group's, unchanged if the group is
                // unknown; for single chats it is the sender's address-book name, looked up only
                // when a local conversation for the recipient exists.
                if (message.getChatType() == EMMessage.ChatType.GroupChat && message.getTo() != null) {
                    EMGroup group = ChatManager.getInstance().getGroup(message.getTo());
                    name = group != null ? group.getGroupName() : name;
                } else if (message.getChatType() == EMMessage.ChatType.Chat && message.getFrom() != null) {//单聊
                    EMConversation conversation = ChatManager.getInstance().getConversation(message.getTo());
                    if (conversation != null) {
                        name = AddressBookManager.getInstance().getPersonName(message.getFrom());
                    }
                }
            } else if (message.direct == EMMessage.Direct.SEND) {
                name = "我";
            }
            // The content is the name, a colon, then the message description from
            // MessageTextFormatter.
            name = name + ":" + MessageTextFormatter.describe(message);
            bean.time = time;
            bean.title = title;
            bean.content = name;
            bean.countValue = unread;
            // Clearing the flag shows the hidden-chat entry again after hideAll.
            bean.isHiddenRot = false;
        }
        //数据库中设置显示回话顶部
        saveBeans(hiddenChatBeans);
    }

    /**
     * 隐藏所有回话
     */
    public void hideAll() {
        // Only the flags change; rows stay in the table, and the next onMessage clears the flag.
        ArrayList<HiddenChatBean> hiddenChatBeans = getHiddenChats();
        for (HiddenChatBean bean : hiddenChatBeans) {
            bean.isHiddenRot = true;
        }
        saveBeans(hiddenChatBeans);
    }

}
