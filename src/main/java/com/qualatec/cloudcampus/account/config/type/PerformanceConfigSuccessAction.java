/*
 * Success callback of PerformanceConfigUpdate's chain. It runs on the Android main thread after
 * PerformanceConfigCacheAction has stored the response, logs, and reports this task to the
 * ConfigUpdateBatch.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;

import rx.functions.Action1;

class PerformanceConfigSuccessAction implements Action1<GetPerformanceReportConfigRsp> {

    final PerformanceConfigUpdate updateTask;
    final ConfigUpdateBatch callback;

    PerformanceConfigSuccessAction(PerformanceConfigUpdate updateTask, ConfigUpdateBatch callback) {
        this.updateTask = updateTask;
        this.callback = callback;
    }

    @Override
    public void call(GetPerformanceReportConfigRsp rsp) {
        onSuccess(rsp);
    }

    public void onSuccess(GetPerformanceReportConfigRsp rsp) {
        FileLogger.debug("configUpdate", "get PerformanceConfig success");
        // The response is not read here; onItemUpdated receives only the task.
        callback.onItemUpdated(updateTask);
    }

}
