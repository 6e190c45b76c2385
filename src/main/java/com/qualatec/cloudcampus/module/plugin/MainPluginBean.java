/*
 * Stores one home plugin per row, keyed by the plugin's key, with the whole Plugin object
 * serialized into one column; fromPlugins turns a server list into rows whose index records each
 * plugin's place.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * One home-tab plugin as stored per account: the server's plugin under its key, with its place in
 * the server's list kept in "index" so the stored list reads back in the same order.
 */
@DatabaseTable(tableName = "MainPluginBean")
public class MainPluginBean {
    /**
     * As the id column the key is unique, so two plugins with the same key cannot be stored as
     * separate rows.
     */
    @DatabaseField(columnName = "key", id = true)
    public String key;

    @DatabaseField(columnName = "plugin", dataType = DataType.SERIALIZABLE)
    public Plugin plugin;

    @DatabaseField(columnName = "index")
    public int index;

    /**
     * ORMLite builds rows through this constructor.
     */
    public MainPluginBean() {
    }

    public static List<MainPluginBean> fromPlugins(List<Plugin> plugins) {
        List<MainPluginBean> beans = new ArrayList<>();
        // Example: plugins [A, B, C] give rows with index 0, 1 and 2; an empty list gives an empty
        // list.
        for (int i = 0; i < plugins.size(); i++) {
            MainPluginBean bean = new MainPluginBean();
            bean.key = plugins.get(i).getKey();
            bean.plugin = plugins.get(i);
            bean.index = i;
            beans.add(bean);
        }
        return beans;
    }

    @Override
    public String toString() {
        return "MainPluginBean{key=" + key + ", index=" + index + '}';
    }
}
