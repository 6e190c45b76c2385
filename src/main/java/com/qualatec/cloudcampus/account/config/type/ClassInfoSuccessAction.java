/*
 * Success callback of ClassInfoUpdate's chain. It runs on the Android main thread after
 * ClassInfoCacheAction has stored the response, logs, and reports this task to the
 * ConfigUpdateBatch through onItemUpdated. The response itself is not read.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.GetClassListRsp;

import rx.functions.Action1;

class ClassInfoSuccessAction implements Action1<GetClassListRsp> {

    final ClassInfoUpdate updateTask;
    final ConfigUpdateBatch callback;

    ClassInfoSuccessAction( ClassInfoUpdate updateTask, ConfigUpdateBatch callback) {
        this.updateTask = updateTask;
        this.callback = callback;
    }

    @Override
    public void call(GetClassListRsp rsp) {
        onSuccess(rsp);
    }

    public void onSuccess(GetClassListRsp rsp) {
        FileLogger.debug("configUpdate", "get classInfo success");
        callback.onItemUpdated(updateTask);
    }

}
