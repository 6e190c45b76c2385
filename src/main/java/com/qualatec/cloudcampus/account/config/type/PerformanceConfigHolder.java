/*
 * Stores the performance-report config response on the current UserAccountInfo and persists it
 * through AccountManager.save. The config is read back as a map from class id to config. Lookups
 * return null whenever no account, no config or no matching class exists. getCurrentConfig
 * combines that map with ClassInfoManager's class ids.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.bean.UserAccountInfo;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.Map;

public class PerformanceConfigHolder {

    private static PerformanceConfigHolder instance;

    /**
     * Lazy creation; the second null check inside the lock stops two threads that both saw null
     * from building two holders.
     */
    public static PerformanceConfigHolder getInstance() {
        if (instance == null) {
            synchronized (PerformanceConfigHolder.class) {
                if (instance == null) {
                    instance = new PerformanceConfigHolder();
                }
            }
        }
        return instance;
    }

    private PerformanceConfigHolder() {

    }

    /**
     * With no account loaded, the response is dropped and nothing is saved.
     */
    public void saveConfig(GetPerformanceReportConfigRsp rsp) {
        UserAccountInfo userAccountInfo = AccountManager.getInstance().getUserAccountInfo();
        if(userAccountInfo != null) {
            userAccountInfo.reportConfig = rsp;
            AccountManager.getInstance().save();
        }
    }

    /**
     * Returns the response's map itself, or null when there is no account or no stored config.
     */
    public Map<Long,PerformanceReportConfig> getBehaviorConfigs() {
        if(AccountManager.getInstance().getUserAccountInfo() != null) {
            GetPerformanceReportConfigRsp rsp = AccountManager.getInstance().getUserAccountInfo().reportConfig;
            if(rsp != null) {
                return rsp.getBehaviorConfigs();
            }
        }
        return null;
    }

    /**
     * Returns null for a class that has no entry, as well as when no configs exist.
     */
    public PerformanceReportConfig getBehaviorConfig(long classId) {
        Map<Long,PerformanceReportConfig> configs = getBehaviorConfigs();
        if(configs != null && configs.containsKey(classId)) {
            return configs.get(classId);
        }
        return null;
    }

    // 取第一个班级的表现报告配置
    public PerformanceReportConfig getCurrentConfig() {
        // Takes the first class id from getClassIds, graduated classes included. With ids [7, 9],
        // the config for class 7 is returned, or null if class 7 has none; class 9 is never tried.
        Map<Long,PerformanceReportConfig> configs = getBehaviorConfigs();
        ArrayList<Long> currentClasses = ClassInfoManager.getInstance().getClassIds();
        if(StringUtils.isNotEmpty(currentClasses)) {
            Long classId = currentClasses.get(0);
            if(configs != null && configs.containsKey(classId)) {
                return configs.get(classId);
            }
        }

        return null;
    }

    /**
     * 快捷方法，判断是否需要刷新表现报告
     */
    public static boolean shouldRefreshBehaviorConfig() {
        // With no stored configs, the timestamp cached for this user's UpdateBehavior key is reset
        // to 0 and the method returns false. Otherwise ConfigUpdater decides.
        if (StringUtils.isEmpty(getInstance().getBehaviorConfigs())) {
            // 数据库中找不到信息时，应清除时间戳缓存。
            long userId = AccountManager.getInstance().getUserId();
            CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateBehavior.toString() + userId, 0L);
            return false;
        } else {
            return ConfigUpdater.hasUpdated(UpdateType.UpdateBehavior);
        }
    }
}
