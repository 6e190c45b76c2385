/*
 * Error callback of ClassInfoUpdate's request chain. It writes the failure to the file log and
 * marks the whole ConfigUpdateBatch as failed, instead of reporting the item as updated.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;

import rx.functions.Action1;

class ClassInfoErrorAction implements Action1<Throwable> {

    final ClassInfoUpdate updateTask;
    final ConfigUpdateBatch callback;

    ClassInfoErrorAction(ClassInfoUpdate updateTask, ConfigUpdateBatch callback) {
        this.updateTask = updateTask;
        this.callback = callback;

    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        // A Throwable without a message is logged as "null".
        FileLogger.error("configUpdate", "get classInfo failed "+throwable.getMessage());
        callback.markFailed();
    }

}
