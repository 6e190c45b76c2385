/*
 * UpdateConfig subtype identified by UpdateType.UpdateScore. requestUpdate fetches the exam config
 * through RequestManager and runs ExamConfigSaveAction on the io scheduler. It then hands the
 * result to the success or failure action on the Android main thread, passing the batch so that
 * the batch learns the outcome after the save step.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamConfigUpdate extends UpdateConfig {


    public ExamConfigUpdate(long localTimestamp) {
        super(localTimestamp);
    }

    public ExamConfigUpdate(boolean async) {
        super(async);
    }

    @Override
    protected UpdateType getType() {
        return UpdateType.UpdateScore;
    }

    @Override
    public void requestUpdate(ConfigUpdateBatch callback) {
        requestExamConfig(callback);
    }

    private void requestExamConfig(ConfigUpdateBatch callback) {
        FileLogger.debug("configUpdate", "requestExamConfig");
        // An exception thrown by the save step reaches the failure action instead of the success
        // action.
        RequestManager.getInstance().getExamConfig()
                .observeOn(Schedulers.io())
                .doOnNext(new ExamConfigSaveAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExamConfigSuccessAction(this, callback), new ExamConfigFailureAction(this, callback));
    }

}
