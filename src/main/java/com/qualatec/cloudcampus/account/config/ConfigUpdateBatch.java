/*
 * Tracks one round of config updates: the configs to fetch, whether to fetch them directly or ask
 * the server first, and a callback for the end of the round. Each item reports back through
 * onItemUpdated or markFailed. The callback fires once the number of reports reaches the number of
 * configs.
 */
package com.qualatec.cloudcampus.account.config;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.UpdateConfig;
import com.qualatec.thrift.cloudcampus.ConfigStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器更新客户端应用的配置文件
 */
public class ConfigUpdateBatch {
    public boolean isDirect;
    public List<UpdateConfig> configUpdates;
    public ConfigUpdateCallback callback;

    private int requestTimes = 0;       //当前完成更新次数

    public boolean failed = false; //如果更新中，之前的更新有失败过

    /**
     * 构建服务器请求参数列表
     */
    public List<ConfigStatus> toStatusList() {
        List<ConfigStatus> statuses = new ArrayList<>();

        for (UpdateConfig updateConfig : configUpdates) {
            statuses.add(updateConfig.getStatus());
        }
        return statuses;
    }

    /**
     * Counts a report before testing, so with three configs the third call returns true; an empty
     * list finishes on the first call.
     */
    boolean isFinished(){
        ++requestTimes;
        return StringUtils.isEmpty(configUpdates) || requestTimes >= configUpdates.size();
    }

    /**
     * The timestamp is saved before the count, so a single item's success is recorded even when an
     * earlier item set failed and the round ends in onFailure.
     */
    public void onItemUpdated(UpdateConfig config) {
        saveTimestamp(config.getStatus());
        if (isFinished() && callback != null) {
            if (!failed) {
                FileLogger.info(ConfigUpdater.LOG_TAG, "config update success:" + this);
                callback.onSuccess();
            } else {
                FileLogger.error(ConfigUpdater.LOG_TAG, "config update failed:" + this);
                callback.onFailure();
            }

        }
    }


    /**
     * 标识、记录刷新时间戳
     */
    private void saveTimestamp(ConfigStatus status) {
        // 以每个账户独立存储时间戳，这样每个账号都会独立更新
        long userId = AccountManager.getInstance().getUserId();
        FileLogger.info(ConfigUpdater.LOG_TAG, "save timestamp:" + status);
        // The key is the type's string followed by the user id, the same key
        // ConfigUpdater.hasUpdated reads, so each account tracks its own updates.
        final String key = status.type.toString() + userId;
        CacheUtil.put(BaseApplication.getContext(), key, status.updateTime);
    }

    public void markFailed() {
        // Setting failed first means any later onItemUpdated that ends the round reports failure;
        // a failure also counts toward the total.
        failed = true;
        if (isFinished()) {
            FileLogger.error(ConfigUpdater.LOG_TAG, "config update failed:" + this);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public String toString() {
        return "[" +
                "isDirect:" + isDirect +
                " configUpdates:" + configUpdates +
                " requestTimes:0" +
                " callback:" + callback +
                ']';
    }
}
