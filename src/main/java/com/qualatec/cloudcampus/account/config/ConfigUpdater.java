/*
 * Refreshes server-driven app configs. Each request becomes a ConfigUpdateBatch that runs on the
 * secondary thread pool through ConfigUpdateTask. A non-direct batch first sends its statuses to
 * the server, and ConfigCheckCallback then builds a direct batch from the types the server lists.
 * A direct batch passes itself to each UpdateConfig's requestUpdate. Finished items store a
 * per-user timestamp that hasUpdated reads back, while needsUpdate asks each type's own manager
 * whether a refresh is due.
 */
package com.qualatec.cloudcampus.account.config;

import android.support.annotation.NonNull;

import com.google.common.collect.Lists;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.ExamConfigManager;
import com.qualatec.cloudcampus.account.config.type.GroupCache;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.account.config.type.SplashManager;
import com.qualatec.cloudcampus.account.config.type.UpdateConfig;
import com.qualatec.cloudcampus.manger.ThreadPoolManager;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ConfigStatus;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器更新客户端应用的配置文件
 */
public class ConfigUpdater {
    public static final String LOG_TAG = "configUpdate";

    /////// 单例 ///////
    private static ConfigUpdater instance;
    private ConfigUpdater() { /* nothing to do */ }
    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ConfigUpdater getInstance() {
        if (instance == null) {
            synchronized (ConfigUpdater.class) {
                if (instance == null) {
                    instance = new ConfigUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * 请求配置更新
     */
    private void dispatchUpdate(final ConfigUpdateBatch update) {
        //二级线程池
        ThreadPoolManager
                .getSecondaryPool()
                .execute(new ConfigUpdateTask(this, update));
    }

    /**
     * 直接更新，或通过网络来检查配置更新
     */
    void handleUpdate(ConfigUpdateBatch update) {
        FileLogger.debug(LOG_TAG, "checkConfigUpdateFromNet:" + update);
        // Direct batches skip the server check and pass the batch to every config's requestUpdate;
        // with an empty list nothing runs and the callback is not invoked here.
        if (update.isDirect) {

            for (UpdateConfig updateConfig : update.configUpdates) {
                updateConfig.requestUpdate(update);
            }

        } else {
            // Non-direct batches send their current statuses, and the reply goes to
            // ConfigCheckCallback, which may start a second, direct batch.
            RequestManager.getInstance().requestConfigUpdate(
                    new ConfigCheckCallback(this, update),
                    update.toStatusList()
            );
        }
    }

    void buildAndDispatch(
            List<ConfigStatus> configStatuses,
            boolean isDirect,
            ConfigUpdateCallback callback) {
        ConfigUpdateBatch update = new ConfigUpdateBatch();
        update.isDirect = isDirect;
        // 构造UpdateConfig列表
        List<UpdateConfig> configs = new ArrayList<>();
        if (StringUtils.isNotEmpty(configStatuses)) {
            for (ConfigStatus status: configStatuses) {
                // Statuses that fromStatus maps to null are dropped; a null or empty status list
                // still yields an empty batch that is dispatched.
                UpdateConfig config = UpdateConfig.fromStatus(status);
                if (config != null) {
                    configs.add(config);
                }
            }
        }
        update.configUpdates = configs;
        update.callback = callback;
        dispatchUpdate(update);
    }

    /**
     * 请求更新多个类型
     *
     * @param types 需要更新的类型
     * @param callback 所有类型更新完之后回调
     */
    private void updateTypes(List<UpdateType> types, ConfigUpdateCallback callback) {
        // Non-direct by default, so updateAll, updateAllIfCounted and updateType always go through
        // the server check first.
        updateTypes(types, callback, false);
    }
    public void updateTypes(List<UpdateType> types, ConfigUpdateCallback callback, boolean isDirect) {
        ConfigUpdateBatch update = new ConfigUpdateBatch();
        update.isDirect = isDirect;
        List<UpdateConfig> configs = new ArrayList<>();
        if (StringUtils.isNotEmpty(types)) {
            for (UpdateType type: types) {
                // Types that create maps to null are dropped, so the batch's completion count
                // covers only the mapped ones.
                UpdateConfig config = UpdateConfig.create(type, false);
                if (config != null) {
                    configs.add(config);
                }
            }
        }
        update.configUpdates = configs;
        update.callback = callback;
        dispatchUpdate(update);
    }

    /**
     * 检查所有能检查的类型是否需要更新
     */
    public void updateAll() {
        updateTypes(defaultUpdateTypes(), null);
    }
    public void updateAllIfCounted() {
        // Runs only when the push count for "config" shows a new message; PushConfigCallback
        // clears that count on success, so a failed round leaves it set for the next call.
        if (!CountBean.isNewMsg("config")) {
            return;
        }
        updateTypes(defaultUpdateTypes(), new PushConfigCallback(this));
    }
    @NonNull
    private ArrayList<UpdateType> defaultUpdateTypes() {
        return Lists.newArrayList(
                UpdateType.UpdateAddressBook,
                UpdateType.UpdateBehavior,
                UpdateType.UpdateClasInfo,
                UpdateType.UpdateScore,
                UpdateType.UpdateSplashScreen,
                UpdateType.UpdateReceiverList
        );
    }

    /**
     * 检查单个类型的更新
     */
    public void updateType(UpdateType type, ConfigUpdateCallback callback) {
        updateTypes(Lists.newArrayList(type), callback);
    }

    /**
     * 根据服务器返回的列表检查更新
     * @param statuses 服务器返回的状态列表
     */
    public void applyStatuses(List<ConfigStatus> statuses) {
        // Not direct, so the given statuses are sent to the server for checking rather than
        // fetched straight away, with no callback.
        buildAndDispatch(statuses, false, null);
    }

    /**
     * 检查对应类型的更新当前是否完成，未必是有更新也未必是成功更新
     */
    public static boolean hasUpdated(UpdateType type) {
        final long userId = AccountManager.getInstance().getUserId();
        // A type counts as updated once its own item reported through onItemUpdated, whatever
        // happened to the rest of that batch; 0 means never.
        final long timestamp = (Long) CacheUtil.get(BaseApplication.getContext(), type.toString() + userId, 0L);
        return timestamp > 0;
    }

    /**
     * 检查当前是否需要更新
     */
    public static boolean needsUpdate(UpdateType type) {
        boolean updateNeeded = false;
        // Each of the six default types defers to its own manager's check, and any other type is
        // treated as due.
        switch (type) {
            case UpdateAddressBook:
                updateNeeded = AddressBookManager.shouldRefreshAddressBook();
                break;
            case UpdateClasInfo:
                updateNeeded = ClassInfoManager.shouldRefreshClassInfo();
                break;
            case UpdateBehavior:
                updateNeeded = PerformanceConfigHolder.shouldRefreshBehaviorConfig();
                break;
            case UpdateScore:
                updateNeeded = ExamConfigManager.updateScore();
                break;
            case UpdateSplashScreen:
                updateNeeded = SplashManager.needsUpdate();
                break;
            case UpdateReceiverList:
                updateNeeded = GroupCache.needsUpdate();
                break;
            default:
                // 其他的配置在没有更新逻辑的情况下，统一当成需要更新来处理
                updateNeeded = true;
        }
        return updateNeeded;
    }
}
