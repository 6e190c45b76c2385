/*
 * Handles the server's reply to a non-direct config check. The types the server reports as changed
 * become a new direct batch, and that batch carries the original batch's callback.
 */
package com.qualatec.cloudcampus.account.config;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.CheckConfigUpdateRsp;
import com.qualatec.thrift.cloudcampus.ConfigStatus;

import java.util.List;

class ConfigCheckCallback implements RequestManager.ResultCallback<CheckConfigUpdateRsp> {
    final ConfigUpdater owner;

    final ConfigUpdateBatch update;

    ConfigCheckCallback(ConfigUpdater owner, ConfigUpdateBatch update) {
        this.owner = owner;
        this.update = update;
    }
    @Override
    public void onSuccess(CheckConfigUpdateRsp rsp) {
        // An empty list ends the flow here, and the error path only logs, so on both paths the
        // original callback is not invoked.
        final List<ConfigStatus> configs = rsp.updateConfigs;
        //需要更新
        if (StringUtils.isNotEmpty(configs)) {
            FileLogger.debug(ConfigUpdater.LOG_TAG, "refreshConfig:" + configs);
            owner.buildAndDispatch(configs, true, update.callback);
        } else {
            //不需要更新
            FileLogger.debug(ConfigUpdater.LOG_TAG, "nothing to update");
        }
    }

    @Override
    public void onError(String message, int retCode) {
        AppLogger.debug(ConfigUpdater.LOG_TAG,"message:" + message + "retCode" + retCode);
    }
}
