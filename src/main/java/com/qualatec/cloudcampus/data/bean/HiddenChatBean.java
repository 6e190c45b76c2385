/*
 * A stored row for the temporary-chat entry of the message tab; updateMsgBean rebuilds its summary
 * fields from the current chat items.
 */
package com.qualatec.cloudcampus.data.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

import java.util.ArrayList;

/**
 * The temporary-chat entry of the message tab: the chats it stands for, their unread count and
 * the latest message; hidden until a new message arrives.
 */
@DatabaseTable(tableName = "HiddenChatBean")
public class HiddenChatBean {
    @DatabaseField(columnName = "id", generatedId = true)
    public long id;
    @DatabaseField(columnName = "title")
    public String title;
    /**
     * "name:message" of the latest message.
     */
    @DatabaseField(columnName = "content")
    public String content;
    /**
     * Seconds since the epoch.
     */
    @DatabaseField(columnName = "time")
    public long time;
    @DatabaseField(columnName = "countValue")
    public int countValue;
    @DatabaseField(columnName = "isHiddenRot")
    public boolean isHiddenRot;
    @DatabaseField(columnName = "pluginBaseBeans", dataType = DataType.SERIALIZABLE)
    public ArrayList<PluginItem> pluginBaseBeans;

    /**
     * Takes the chats as they are now: their unread counts summed (empty counts as 0, a count that
     * is not a number is skipped) and the latest one's title and text as the content.
     */
    public void updateMsgBean(ArrayList<PluginItem> items) {
        // The list is copied, so later changes to the caller's list do not alter the stored items;
        // null becomes an empty list.
        pluginBaseBeans = items != null ? new ArrayList<>(items) : new ArrayList<PluginItem>();
        int unread = 0;
        PluginItem latest = null;
        for (PluginItem item : pluginBaseBeans) {
            try {
                // Counts "3", "" and "x" add up to 3: the empty one adds 0, and "x" throws and is
                // skipped.
                unread += item.countValue == null || item.countValue.isEmpty()
                        ? 0 : Integer.parseInt(item.countValue);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The strict comparison keeps the first of several items that share the latest time.
            if (latest == null || item.time > latest.time) {
                latest = item;
            }
        }
        countValue = unread;
        // With no items the count becomes 0, but time and content keep their old values.
        if (latest != null) {
            time = latest.time;
            // A title "Group" with content "hi" gives "Group:hi".
            content = latest.title + ":" + latest.content;
        }
    }
}
