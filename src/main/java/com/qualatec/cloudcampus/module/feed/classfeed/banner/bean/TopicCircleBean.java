/*
 * ORMLite table row for one topic circle plugin, keyed by the plugin's key. It holds the
 * serialized plugin and the plugin's position in the server list. fromPlugins converts a plugin
 * list into rows that carry those positions.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "TopicCircleBean")
public class TopicCircleBean {
    /**
     * The primary key is copied from the plugin key, so two plugins with the same key map to the
     * same row.
     */
    @DatabaseField(columnName = "key", id = true)
    public String key;

    @DatabaseField(columnName = "topicPlugin", dataType = DataType.SERIALIZABLE)
    public Plugin topicPlugin;

    @DatabaseField(columnName = "index")
    public int index;

    public static List<TopicCircleBean> fromPlugins(List<Plugin> plugins) {
        List<TopicCircleBean> topicCircleBeans = new ArrayList<>();
        for (Plugin plugin : plugins) {
            topicCircleBeans.add(new TopicCircleBean(plugin, plugins.indexOf(plugin)));
        }
        return topicCircleBeans;
    }

    public TopicCircleBean() {
    }

    public TopicCircleBean(Plugin plugin, int index) {
        this.key = plugin.getKey();
        this.topicPlugin = plugin;
        this.index = index;
    }
}
