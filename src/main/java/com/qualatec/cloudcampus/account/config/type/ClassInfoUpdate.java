/*
 * UpdateConfig subtype for the class list, identified by UpdateType.UpdateClasInfo. requestUpdate
 * fetches the list through RequestManager, saves it on the io scheduler with ClassInfoCacheAction,
 * and then reports success or failure to the batch on the main thread. Because saving comes first,
 * the batch hears of success only after the data is stored.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更新本地保存的班级列表信息。
 */
public class ClassInfoUpdate extends UpdateConfig {

    public ClassInfoUpdate(long localTimestamp) {
        super(localTimestamp);
    }

    public ClassInfoUpdate(boolean async) {
        super(async);
    }

    @Override
    protected UpdateType getType() {
        return UpdateType.UpdateClasInfo;
    }

    @Override
    public void requestUpdate(ConfigUpdateBatch callback) {
        requestClassInfo(callback);
    }

    public void requestClassInfo(ConfigUpdateBatch callback) {
        FileLogger.debug("configUpdate", "requestClassInfo");
        // If saving throws inside doOnNext, RxJava routes the error to ClassInfoErrorAction, so
        // the batch is marked failed instead of updated.
        RequestManager.getInstance().getClassList()
                .observeOn(Schedulers.io())
                .doOnNext(new ClassInfoCacheAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClassInfoSuccessAction(this, callback), new ClassInfoErrorAction(this, callback));
    }
}
