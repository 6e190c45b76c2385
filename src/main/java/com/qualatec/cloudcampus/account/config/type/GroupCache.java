/*
 * Keeps receiver groups in the local database. saveGroups replaces every stored row, getGroupNames
 * reads the distinct names and keeps them in memory, and getGroupV2s loads the entries for one
 * name. needsUpdate uses the stored names to decide whether a receiver list refresh is due, and it
 * writes the same per-account time key that UpdateConfig reads.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.thrift.cloudcampus.GroupV2;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupCache {

    private static final String tag = CampusDataStore.class.getSimpleName();
    private Map<String, ArrayList<GroupV2>> groupV2Cache;

    private BaseDao<GroupBean, Long> dao = new BaseDao<>(GroupBean.class);

    private static GroupCache instance;

    public static GroupCache getInstance() {
        if (instance == null) {
            synchronized (ClassInfoManager.class) {
                if (instance == null) {
                    instance = new GroupCache();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty list makes the next call query the database. A non-empty list is returned as
     * it is.
     */
    List<String> groupNames = null;

    public List<String> getGroupNames() {
        if (StringUtils.isEmpty(groupNames)) {
            try {
                // Grouping by groupName gives one row per distinct name, ordered by ascending id,
                // which follows insert order for generated ids.
                List<GroupBean> groupBeans = dao.getDao().queryBuilder().selectColumns("groupName")
                        .groupBy("groupName").orderBy("id", true).query();
                // The list is created only after the query succeeds, so on SQLException groupNames
                // keeps its earlier value, which may be null.
                groupNames = new ArrayList<>();
                if (StringUtils.isNotEmpty(groupBeans)) {
                    for (GroupBean bean : groupBeans) {
                        groupNames.add(bean.groupName);
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                return groupNames;
            }
        }
        return groupNames;
    }


    public ArrayList<GroupV2> getGroupV2s(String groupName) {
        if (groupV2Cache == null) {
            groupV2Cache = new HashMap<>();
        }
        ArrayList<GroupV2> groupV2s = null;
        if (groupV2Cache.containsKey(groupName)) {
            groupV2s = (ArrayList<GroupV2>) groupV2Cache.get(groupName);
        } else {
            // Only the first matching row is used. The result is null when no row has that name.
            List<GroupBean> groupBeans = dao.queryForEq("groupName", groupName);
            if (StringUtils.isNotEmpty(groupBeans)) {
                groupV2s = groupBeans.get(0).groupV2s;
            }
        }
        return groupV2s;
    }

    /**
     * The delete runs before the insert, so the table ends up holding exactly the given list. An
     * empty list leaves the table empty.
     */
    public void saveGroups(List<GroupBean> list) {
        dao.deleteAll();
        dao.createAll(list);
    }

    public static boolean needsUpdate() {
        if (StringUtils.isEmpty(GroupCache.getInstance().getGroupNames())) {
            // nothing stored locally: reset the saved update time
            long accountId = AccountManager.getInstance().getUserId();
            // The key is the type name plus the user id. For example, UpdateReceiverList and user
            // 42 give UpdateReceiverList42, which is the key UpdateConfig reads its last update
            // time from.
            CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateReceiverList.toString() + accountId, 0l);
            return false;
        }
        return ConfigUpdater.hasUpdated(UpdateType.UpdateReceiverList);
    }
}
