/*
 * Stores one red-dot record per count key in an ORMLite table, with a Guava cache in front of it,
 * so reads go through getBean and hit the database at most once per key until the entry is
 * dropped. Writers change the cached instance and persist it with saveBean, which then refreshes
 * the cache entry from the database. updateCount is the entry point for fresh counts and
 * clearNewMsg for clearing. clearAll only empties the cache and leaves the rows on disk.
 */
package com.qualatec.cloudcampus.module.push;

import com.google.common.base.Optional;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

import java.sql.SQLException;

@DatabaseTable(tableName = "CountBean")
public class CountBean {
    static final String TAG = CountBean.class.getSimpleName();

    // <key,countbean>
    static LoadingCache<String, CountBean> CACHE = CacheBuilder.newBuilder().build(new CountBeanLoader());

    @DatabaseField(columnName = "key", id = true)
    public String key;
    @DatabaseField(columnName = "hasNewMsg")
    public boolean hasNewMsg;
    @DatabaseField(columnName = "count", dataType = DataType.SERIALIZABLE)
    public Count count;

    public CountBean() {
    }

    public CountBean(String key) {
        this.key = key;
        this.hasNewMsg = false;
        this.count = null;
    }

    /**
     * 更新count到本地
     */
    public static void updateCount(Count countData) {
        CountBean countBean = getBean(countData.getKey());
        // The flag follows the count: a numeric count with value "0" stores hasNewMsg false.
        countBean.hasNewMsg = PushCountHelper.hasValidCount(countData);
        countBean.count = countData;
        saveBean(countBean);
        // The home tab's rows show the counts of their stored plugins.
        if (PushCountHelper.isMainKey(countData.getKey())) {
            CampusDataStore.getInstance().setPluginCount(countData);
        }
    }

    /**
     * 获取对应key的CountBean，存在缓存则获取缓存，如果缓存没有就从本地数据库获取
     */
    public static CountBean getBean(String key) {
        // Returns the shared cached instance, so field changes on it are visible to every caller
        // even before saveBean runs.
        return CACHE.getUnchecked(key);
    }

    static CountBean loadFromDb(String key) {
        CountBean countBean = null;
        try {
            countBean = (CountBean) DatabaseHelper.getHelper().getDao(CountBean.class).queryForId(key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A missing row and a SQL error both give an empty bean with no flag and a null count, so
        // callers never get null.
        if (countBean == null) {
            countBean = new CountBean(key);
        }
        return countBean;
    }

    /**
     * 新建或者更新对应的CountBean，并发送刷新cache的命令
     */
    public static void saveBean(CountBean countBean) {
        try {
            DatabaseHelper.getHelper().getDao(CountBean.class).createOrUpdate(countBean);
            AppLogger.debug(TAG, "refresh:" + countBean.key);
            // Reloads the entry from the row just written; if the write threw, this is skipped and
            // the cache keeps the changed instance.
            CACHE.refresh(countBean.key);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取对应key的最新消息标记
     */
    public static boolean isNewMsg(String key) {
        return getBean(key).hasNewMsg;
    }

    /**
     * 获取对应key的小红点数目
     */
    public static Optional<Count> getCount(String key) {
        CountBean countBean = getBean(key);
        return Optional.fromNullable(countBean.count);
    }

    /**
     * 清除对应CountBean的有新消息的标记
     */
    public static void clearNewMsg(String key) {
        CountBean bean = getBean(key);
        if (bean.hasNewMsg) {
            bean.hasNewMsg = false;
            if (bean.count != null) {
                // Marks the stored count as empty, so PushCountHelper.hasValidCount also reports
                // false for it.
                bean.count.setType(CountType.CountType_Null);
            }
            CountBean.saveBean(bean);
        }
    }

    /**
     * 清除整个缓存
     */
    public static void clearAll() {
        AppLogger.debug(TAG, "clearUp");
        // Only the in-memory entries go; the next getBean reloads each key from its database row.
        CACHE.invalidateAll();
    }

}
