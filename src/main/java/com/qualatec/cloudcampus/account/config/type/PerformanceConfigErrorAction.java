/*
 * Error callback of PerformanceConfigUpdate's request chain. It writes the failure message to the
 * file log and marks the whole ConfigUpdateBatch as failed, instead of reporting the item as
 * updated.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;

import rx.functions.Action1;

class PerformanceConfigErrorAction implements Action1<Throwable> {

    final PerformanceConfigUpdate updateTask;
    final ConfigUpdateBatch callback;

    PerformanceConfigErrorAction(PerformanceConfigUpdate updateTask, ConfigUpdateBatch callback) {
        this.updateTask = updateTask;
        this.callback = callback;

    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }

    public void onError(Throwable throwable) {
        // Logged at debug level; a Throwable without a message appears as "null".
        FileLogger.debug("configUpdate", "get PerformanceConfig Failed " + throwable.getMessage());
        callback.markFailed();
    }

}
