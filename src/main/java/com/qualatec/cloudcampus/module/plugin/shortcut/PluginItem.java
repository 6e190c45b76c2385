/*
 * Base data holder for home-page shortcuts and chat rows. Its shared fields are filled from a
 * server plugin bean, a chat SDK conversation, or loose hidden-chat values. The static factories
 * pick the subclass: create switches on the plugin key, fromConversation on whether the
 * conversation is a group, and fromHiddenChat builds a TempChatShortcut. merge folds chat counts
 * into the class notice before building its shortcut, and each subclass's open launches its
 * screen.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.data.bean.HiddenChatBean;
import com.qualatec.cloudcampus.module.chat.MessageTextFormatter;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;
import com.qualatec.thrift.plugin.Plugin;

import java.io.Serializable;

/**
 * 文 件 名: PluginItem
 * 描    述: 快捷方式数据载体
 */
public abstract class PluginItem implements Serializable {
    private static final String TAG = PluginItem.class.getSimpleName();

    /**
     * None of these constructors set it; subclasses assign it, and it stays 0 otherwise.
     */
    public int iconRes;
    public String iconUrl;
    public String title;
    /**
     * 最近一条消息的内容
     */
    public String content;
    /**
     * 最近一条消息的时间
     */
    public long time;
    /**
     * 右上角聚合数字的类型
     */
    public int countType;
    /**
     * 右上角聚合数字的内容
     */
    public String countValue;
    /**
     * 唯一Key
     */
    public String key;
    public Plugin plugin;

    /**
     * Copies the plugin's title and icon URL. When the plugin carries a Count, the text, time and
     * badge come from that Count; otherwise only the plugin's content is copied, and countType and
     * countValue stay 0 and null.
     */
    PluginItem(MainPluginBean bean) {
        this.key = String.valueOf(bean.key);
        this.iconUrl = bean.plugin.iconUrl;
        this.title = bean.plugin.title;
        if (bean.plugin.isSetCount()) {
            this.content = bean.plugin.getCount().content;
            this.time = bean.plugin.getCount().time;
            this.countType = bean.plugin.getCount().getType().getValue();
            this.countValue = bean.plugin.getCount().getValue();
        } else {
            this.content = bean.plugin.getContent();
        }
        this.plugin = bean.plugin;
    }

    /**
     * Group conversations take their key and title from emGroup, so emGroup must be non-null for
     * them. Single chats use the peer's user name as key and look up name and avatar in the
     * address book; iconUrl stays unset when no avatar is found.
     */
    PluginItem(EMConversation conversation, EMGroup emGroup) {

        if (conversation.isGroup()) {
            this.key = emGroup.getGroupId();
            this.title = emGroup.getGroupName();
        } else {
            this.key = conversation.getUserName();
            this.title = AddressBookManager.getInstance().getPersonName(conversation.getUserName());
            String iconUrl = AddressBookManager.getInstance().getPersonAvatarUrl(conversation.getUserName());
            if (iconUrl != null) {
                this.iconUrl = iconUrl;
            }
        }
        // An empty conversation leaves content, time and the badge unset. Otherwise the SDK's
        // millisecond time is divided into seconds, so 1234567 ms becomes 1234, and an unread
        // count of 0 shows as an empty badge.
        if (conversation.getMsgCount() != 0) {
            //不为空
            EMMessage lastMessage = conversation.getLastMessage();
            this.content = MessageTextFormatter.describe(lastMessage);
            this.time = lastMessage.getMsgTime() / 1000;
            countType = CountType.CountType_Num.getValue();
            int unreadMsgCount = conversation.getUnreadMsgCount();
            countValue = unreadMsgCount > 0 ? String.valueOf(unreadMsgCount) : "";
        }
    }

    PluginItem(String title, long time, String bean, String content) {
        this.title = title;  //标题
        this.time = time;   //时间
        this.countValue = bean;
        this.content = content;
        this.countType = CountType.CountType_Num.getValue();
    }

    /**
     * Returns null for a null bean, and for an unknown key whose plugin has no jump URL, which is
     * logged. Unknown keys with a jump URL become WebItems. The key must be non-null, because a
     * switch on a null String throws.
     */
    public static PluginItem create(MainPluginBean pluginBean) {
        PluginItem item = null;
        if (pluginBean != null) {
            switch (pluginBean.key) {
                case "main.homework":
                    item = new HomeworkItem(pluginBean);
                    break;
                case "main.homeworkCount":
                    item = new HomeworkCountItem(pluginBean);
                    break;
                case "main.behavior":
                    item = new BehaviorItem(pluginBean);
                    break;
                case "main.behaviorCount":
                    item = new BehaviorCountItem(pluginBean);
                    break;

                case "main.score":
                    item = new ScoreShortcut(pluginBean);
                    break;
                case "main.classNotice":
                    item = new ClassNoticeShortcut(pluginBean);
                    break;
                case "main.schoolNotice":
                    item = new SchoolNoticeShortcut(pluginBean);
                    break;
                case "main.addressbook":
                    item = new AddressBookItem(pluginBean);
                    break;
                default:
                    if (StringUtils.isNotEmpty(pluginBean.plugin.getJumpUrl())) {
                        item = new WebItem(pluginBean);
                    } else {
                        AppLogger.debug(TAG, "error for create pluginBaseBean:"
                                + pluginBean);
                    }
                    break;
            }
        }
        return item;
    }

    public abstract void open(Context context);

    public static PluginItem fromConversation(EMConversation conversation, EMGroup emGroup) {
        if (conversation.isGroup()) {
            return new GroupChatItem(conversation, emGroup);
        } else {
            return new SingleChatItem(conversation);
        }
    }

    public static PluginItem fromHiddenChat(HiddenChatBean b) {
        return new TempChatShortcut(b.title, b.time, String.valueOf(b.countValue), b.content);
    }

    /**
     * 聚合通知展示[班级通知]
     *
     * @param notice  班级通知数据
     * @param chatPlugin 聊天通知数据
     * @return 聚合后的通知展示
     */
    public static PluginItem merge(MainPluginBean notice, MainPluginBean chatPlugin) {
        // With no chat plugin, the notice is wrapped as it is. Otherwise both inputs get an empty
        // Count if they lack one, which changes the caller's beans. A new bean is then built from
        // the notice's key and title, and its icon URL, or an empty string if that is unset.
        if (chatPlugin != null) {
            if (!notice.plugin.isSetCount()) {
                notice.plugin.setCount(new Count());
            }
            if (!chatPlugin.plugin.isSetCount()) {
                chatPlugin.plugin.setCount(new Count());
            }
            MainPluginBean derivative = new MainPluginBean();
            derivative.plugin = new Plugin();
            derivative.key = notice.key;
            derivative.plugin.title = notice.plugin.title;
            derivative.plugin.iconUrl = notice.plugin.isSetIconUrl() ? notice.plugin.iconUrl : "";
            derivative.plugin.count = new Count();
            // The newer time wins, and its content with it; on a tie the notice's content is kept.
            // For example, notice time 100 and chat time 200 give time 200 and the chat's content.
            derivative.plugin.count.time = Math.max(notice.plugin.count.time, chatPlugin.plugin.count.time);
            derivative.plugin.count.content = notice.plugin.count.time >= chatPlugin.plugin.count.time ?
                    notice.plugin.count.content : chatPlugin.plugin.count.content;
            try {
                // A count that PushCountHelper.hasValidCount rejects adds 0, and valid ones are
                // parsed and summed, so "3" plus "2" gives a numeric badge of "5". If parsing
                // throws, the catch falls back to the notice's own Count.
                long curNum = PushCountHelper.hasValidCount(notice.plugin.count) ? Long.valueOf(notice.plugin.count.value) : 0l;
                long chatNum = PushCountHelper.hasValidCount(chatPlugin.plugin.count) ? Long.valueOf(chatPlugin.plugin.count.value) : 0l;
                derivative.plugin.count.type = CountType.CountType_Num;
                derivative.plugin.count.value = String.valueOf(curNum + chatNum);
            } catch (Exception e) {
                e.printStackTrace();
                //转换错误，默认处理
                derivative.plugin.count = notice.plugin.count;
            }
            return new ClassNoticeShortcut(derivative);
        } else {
            return new ClassNoticeShortcut(notice);
        }
    }
}
