/*
 * Lazily created singleton that reads and writes the plugin, feed and amusement tables as well as
 * arbitrary entity tables, all through Dao objects from DatabaseHelper. Plugin methods find a
 * plugin by its key column, change its Count in memory and write the whole row back with update.
 * Feed and class-wide batch saves run FeedBatchSaveTask or BatchSaveOrUpdateTaskForClass inside
 * callBatchTasks. Apart from getDao(Class), errors are printed and swallowed: list queries then
 * return null, counts and clearTable return 0, and writes simply stop.
 */
package com.qualatec.cloudcampus.data;

import com.j256.ormlite.dao.Dao;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

import java.sql.SQLException;
import java.util.List;

/**
 * The type parameter only types the items of saveAllOfClass; getInstance returns the raw type.
 */
public class CampusDataStore<T> {
    private static CampusDataStore instance = null;

    private CampusDataStore() {
    }

    /**
     * The second null check runs under the class lock, so two threads that both pass the first
     * check do not both construct an instance.
     */
    public static CampusDataStore getInstance() {
        if (null == instance) {
            synchronized (CampusDataStore.class) {
                if (null == instance) {
                    instance = new CampusDataStore();
                }
            }
        }
        return instance;
    }

    /**
     * Plugins sorted ascending by the index column; the result is null, not an empty list, when
     * the query fails.
     */
    public List<MainPluginBean> getPlugins() {
        List<MainPluginBean> plugins = null;
        try {
            plugins = DatabaseHelper.getHelper().getDao(MainPluginBean.class).queryBuilder().orderBy("index", true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return plugins;
    }

    public MainPluginBean findPlugin(String key) {
        MainPluginBean plugin = null;
        try {
            plugin = findPluginByKey(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return plugin;
    }

    /**
     * Replaces the stored plugin set: every existing row is deleted before the new ones are
     * written, so plugins missing from the list disappear. The method is synchronized so that two
     * savePlugins calls on this instance do not interleave.
     */
    public synchronized void savePlugins(List<MainPluginBean> plugins) {
        try {
            Dao dao = DatabaseHelper.getHelper().getDao(MainPluginBean.class);
            dao.delete(dao.queryForAll());
            for(MainPluginBean plugin: plugins){
                DatabaseHelper.getHelper().getDao(MainPluginBean.class).createOrUpdate(plugin);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes num as the count content, and also time unless time is 0, but only for a plugin that
     * already has a count. A plugin without a count is still written back unchanged, and an
     * unknown key does nothing. With time 0 the stored time is kept.
     */
    public void updatePluginCount(String key, String num, long time) {
        try {
            MainPluginBean mainPlugin = findPluginByKey(key);
            if (mainPlugin != null) {
                if (mainPlugin.plugin.isSetCount()) {
                    mainPlugin.plugin.getCount().setContent(num);
                    if (time != 0) {
                        mainPlugin.plugin.getCount().time = time;
                    }
                }
                DatabaseHelper.getHelper().getDao(MainPluginBean.class).update(mainPlugin);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the stored plugin of the count's key that count; an unknown key does nothing.
     */
    public void setPluginCount(Count count) {
        try {
            MainPluginBean mainPlugin = findPluginByKey(count.getKey());
            if (mainPlugin != null) {
                mainPlugin.plugin.setCount(count);
                DatabaseHelper.getHelper().getDao(MainPluginBean.class).update(mainPlugin);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A numeric count keeps its type and gets the value "0"; any other count type becomes
     * CountType_Null. A plugin with no count, or a key with no plugin, is left untouched and
     * nothing is written.
     */
    public void resetPluginCount(String key) {
        try {
            MainPluginBean mainPlugin = findPluginByKey(key);
            if (mainPlugin != null && mainPlugin.plugin.isSetCount()) {
                if (mainPlugin.plugin.getCount().getType() == CountType.CountType_Num) {
                    mainPlugin.plugin.getCount().setValue("0");
                } else {
                    mainPlugin.plugin.getCount().setType(CountType.CountType_Null);
                }
                DatabaseHelper.getHelper().getDao(MainPluginBean.class).update(mainPlugin);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first plugin whose key column equals key, or null when none matches; with
     * duplicate keys, whichever row the database returns first wins.
     */
    private MainPluginBean findPluginByKey(String key) throws SQLException {
        return (MainPluginBean) DatabaseHelper.getHelper().getDao(MainPluginBean.class).queryBuilder().
                where().eq("key", key).queryForFirst();
    }

    public List<FeedBean> getFeeds() {
        List<FeedBean> feeds = null;
        try {
            feeds = DatabaseHelper.getHelper().getFeedDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return feeds;
    }

    /**
     * Only rows with isFake false and the given amusementId; the result is null when the query
     * fails.
     */
    public List<AmusementBean> getAmusements(long amusementId) {
        List<AmusementBean> amusements = null;
        try {
            amusements = DatabaseHelper.getHelper().getAmusementDao().queryBuilder()
                    .where().eq("isFake", false).and().eq("amusementId", amusementId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return amusements;
    }

    /**
     * Newest first by time; offset 40 with count 20 yields the 41st to 60th newest feeds.
     */
    public List<FeedBean> getFeedPage(long offset, long count) {
        List<FeedBean> feeds = null;
        try {
            feeds = DatabaseHelper.getHelper().getFeedDao().queryBuilder()
                    .orderBy("time", false).offset(offset).limit(count).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return feeds;
    }

    public int countFeeds() {
        int feeds = 0;
        try {
            feeds = (int) DatabaseHelper.getHelper().getFeedDao().countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return feeds;
    }

    public void saveFeeds(List<FeedBean> feeds) {
        try {
            DatabaseHelper.getHelper().getFeedDao().callBatchTasks(new FeedBatchSaveTask(this, feeds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the rows that getFeeds reads back, which is the whole feed table.
     */
    public void clearFeeds() {
        try {
            DatabaseHelper.getHelper().getFeedDao().delete(getFeeds());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Because getAmusements filters on isFake false, rows with isFake true for this amusementId
     * are kept.
     */
    public void deleteAmusements(long amusementId) {
        try {
            DatabaseHelper.getHelper().getAmusementDao().delete(getAmusements(amusementId));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * clazz must be the entity class of items; getDao throws SQLException when the helper gives no
     * Dao, and the first catch handles it.
     */
    public void saveAllOfClass(List<T> items, Class clazz) {
        try {
            final Dao dao = getDao(clazz);
            dao.callBatchTasks(new BatchSaveOrUpdateTaskForClass<T>(this, items, dao));
        } catch (SQLException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when the Dao is missing or the delete fails.
     */
    public int clearTable(Class clazz){
        int result = 0;
        try {
            final Dao dao = getDao(clazz);
            result = dao.delete(dao.queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same descending paging as getFeedPage for any entity class; orderBy must name a
     * column of that class, otherwise the query fails and null is returned.
     */
    public List queryTablePage(Class clazz, String orderBy, long offset, long count){
        List result = null;
        try {
            result = getDao(clazz).queryBuilder().orderBy(orderBy, false).offset(offset).limit(count).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int countTable(Class clazz){
        int count = 0;
        try {
            count = (int) getDao(clazz).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Turns a null Dao from the helper into an SQLException, so the callers' catch blocks handle
     * it instead of a NullPointerException later.
     */
    public Dao getDao(Class clazz) throws SQLException {
        final Dao dao = DatabaseHelper.getHelper().getDao(clazz);
        if(null != dao){
            return dao;
        }else{
            throw new SQLException("获取数据库对象为空");
        }
    }
}
