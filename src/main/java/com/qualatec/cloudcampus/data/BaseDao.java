/*
 * Wraps an ORMLite Dao for one entity class so callers get simple CRUD and query calls that never
 * throw SQLException, except listAll. Every data method gets the Dao through getDao, and the
 * global flag decides whether it comes from GlobalDatabaseHelper or DatabaseHelper. Failures are
 * logged and turned into a sentinel: -1 for writes, 0 for count, null for single rows and an empty
 * list for queries. Batch saves pass the list to a BatchCreateTask or BatchSaveOrUpdateTask, which
 * the Dao's callBatchTasks runs.
 */
package com.qualatec.cloudcampus.data;

import com.j256.ormlite.dao.Dao;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseDao<T, ID> {

    /**
     * Entity type whose Dao is requested from the helper; when it is null, getDao returns null and
     * every operation yields its sentinel.
     */
    private Class<T> entityClass;
    /**
     * Chooses GlobalDatabaseHelper over DatabaseHelper as the Dao source; it is false unless set
     * through the two-argument constructor.
     */
    private boolean global;

    public BaseDao(Class<T> entityClass) {
        this.entityClass = entityClass;
        this.global = false;
    }

    public BaseDao(Class<T> entityClass, boolean global) {
        this.entityClass = entityClass;
        this.global = global;
    }

    /**
     * Returns null instead of throwing when the class is null or the helper lookup fails, so
     * callers must null-check it. Most methods call it again for the actual operation, so the Dao
     * is fetched from the helper more than once per call.
     */
    public Dao<T, ID> getDao() {
        try {
            if (entityClass != null) {
                if (global) {
                    return GlobalDatabaseHelper.getInstance().getDao(entityClass);
                } else {
                    return DatabaseHelper.getHelper().getDao(entityClass);
                }
            }
        } catch (Exception e) {
            AppLogger.error("BaseDao", "getDao失败", e);
        }
        return null;
    }

    /**
     * Returns the row count that Dao.create reports, or -1 when no Dao is available or the insert
     * throws.
     */
    public int create(T entity) {
        try {
            if (getDao() != null) {
                return getDao().create(entity);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "create失败", e);
        }
        return -1;
    }

    /**
     * 批量插入数据
     */
    public void createAll(final List<T> items) {
        // Fetched once and handed to the task, so the batch writes through the same Dao that runs
        // callBatchTasks; a null Dao skips the batch without any log entry.
        final Dao<T, ID> dao = getDao();
        if(null != dao){
            try {
                dao.callBatchTasks(new BatchCreateTask<T>(this, items, dao));
            } catch (Exception e) {
                AppLogger.error("BaseDao", "create失败", e);
            }
        }
    }

    public void createOrUpdate(T entity) {
        try {
            if (getDao() != null) {
                getDao().createOrUpdate(entity);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "saveOrUpdate失败", e);
        }
    }

    /**
     * 批量保存/更新
     */
    public void createOrUpdateAll(final List<T> items) {
        final Dao<T, ID> dao = getDao();
        if(null != dao){
            try {
                dao.callBatchTasks(new BatchSaveOrUpdateTask<T>(this, items, dao));
            } catch (Exception e) {
                AppLogger.error("BaseDao", "saveOrUpdate失败", e);
            }
        }
    }

    /**
     * Inserts only when no row matches every column/value pair in map. For map {"key": "a"} with a
     * stored row whose key is "a", nothing is written and -1 is returned, the same value as for a
     * failure.
     */
    public int createIfNotExists(T entity, Map<String, Object> map) {
        try {
            if (getDao() != null && getDao().queryForFieldValues(map).size() < 1) {
                return getDao().create(entity);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "createIfNotExists失败", e);
        }
        return -1;
    }

    public List<T> queryForEq(String key, Object v) {
        try {
            if (getDao() != null) {
                return getDao().queryForEq(key, v);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "queryForEq失败", e);
        }
        return new ArrayList<>();
    }

    /**
     * Returns null both for an id with no row and for a failure.
     */
    public T queryById(ID id) {
        try {
            if (getDao() != null) {
                return getDao().queryForId(id);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "queryForID失败", e);
        }
        return null;
    }

    public int count() {
        try {
            if (getDao() != null) {
                return (int) getDao().countOf();
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "count失败", e);
        }
        return 0;
    }

    /**
     * Sorts descending by the order column, then skips start rows and returns up to count; start
     * 20 with count 10 gives the 21st to 30th rows.
     */
    public List<T> queryPage(String order, int start, int count) {
        try {
            if (getDao() != null) {
                return getDao().queryBuilder().orderBy(order, false).limit(count).offset(start).query();
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "queryForPage失败", e);
        }
        return new ArrayList<>();
    }

    public int delete(T entity) {
        try {
            if (getDao() != null) {
                return getDao().delete(entity);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "delete失败", e);
        }
        return -1;
    }

    /**
     * Deletes the rows that queryAll returns; if that query fails it yields an empty list, so
     * nothing is deleted.
     */
    public int deleteAll() {
        try {
            if (getDao() != null) {
                return getDao().delete(queryAll());
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "deleteAll失败", e);
        }
        return -1;
    }

    public int update(T entity) {
        try {
            if (getDao() != null) {
                return getDao().update(entity);
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "update失败", e);
        }
        return -1;
    }

    /**
     * Returns an empty list both for an empty table and for a failure, so callers cannot tell the
     * two apart.
     */
    public List<T> queryAll() {
        try {
            if (getDao() != null) {
                return getDao().queryForAll();
            }
        } catch (SQLException e) {
            AppLogger.error("BaseDao", "queryForAll失败", e);
        }
        return new ArrayList<>();
    }

    /**
     * Runs the same query as queryAll but lets SQLException reach the caller instead of logging
     * it; it still returns an empty list when no Dao is available.
     */
    public List<T> listAll() throws SQLException {
        if (getDao() != null) {
            return getDao().queryForAll();
        }
        return new ArrayList<>();
    }

    /**
     * Returns the row with the greatest value in the time column. It returns null when nothing is
     * found, no Dao exists or anything throws, which includes an entity without a time column.
     */
    public T queryLatest() {
        try {
            if (getDao() != null) {
                final List<T> find = getDao().queryBuilder().orderBy("time", false).offset(0).limit(1).query();
                if(StringUtils.isNotEmpty(find)){
                    return find.get(0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

}
