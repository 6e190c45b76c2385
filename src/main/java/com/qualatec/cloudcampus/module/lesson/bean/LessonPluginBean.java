/*
 * Maps each plugin in a list to a database row keyed by the plugin's key, and keeps the plugin's
 * position in the list in the index field.
 */
package com.qualatec.cloudcampus.module.lesson.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:  课程信息的每个PluginBean 缓存到数据库
 */
@DatabaseTable(tableName = "LessonPluginBean")
public class LessonPluginBean {

    /** 每个plugin的key, unique */
    @DatabaseField(columnName = "key", id = true)
    public String key;
    @DatabaseField(columnDefinition = "plugin")
    public Plugin plugin;
    @DatabaseField(columnName = "index")
    public int index;

    @Override
    public String toString() {
        return "LessonPluginBean{" +
                "key='" + key + '\'' +
                ", plugin=" + plugin +
                ", index=" + index +
                '}';
    }

    /**
     * Positions come from indexOf, which returns the first element equal to the plugin: for a list
     * [a, b, c] the indexes are 0, 1 and 2, but two equal plugins both get the earlier index.
     * Because key is the row id, plugins that share a key map to the same row.
     */
    public List<LessonPluginBean> fromPlugins(List<Plugin> pluginList){
        List<LessonPluginBean> pluginBeanList = new ArrayList<LessonPluginBean>();
        for(Plugin plugin : pluginList){
            LessonPluginBean pluginBean = new LessonPluginBean();
            pluginBean.key = plugin.getKey();
            pluginBean.plugin = plugin;
            pluginBean.index = pluginList.indexOf(plugin);
            pluginBeanList.add(pluginBean);
        }
        return pluginBeanList;
    }

}
