/*
 * UpdateConfig subtype identified by UpdateType.UpdateBehavior. requestUpdate fetches the
 * performance-report config through RequestManager, saves it on the io scheduler, and then reports
 * success or failure to the batch on the Android main thread.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 表现报告配置更新
 */
public class PerformanceConfigUpdate extends UpdateConfig {

    public PerformanceConfigUpdate(long localTimestamp) {
        super(localTimestamp);
    }

    public PerformanceConfigUpdate(boolean async) {
        super(async);
    }

    @Override
    protected UpdateType getType() {
        return UpdateType.UpdateBehavior;
    }

    @Override
    public void requestUpdate(ConfigUpdateBatch callback) {
        FileLogger.debug("configUpdate", "request PerformanceConfig");
        // Saving runs in doOnNext ahead of the success action, so a save that throws goes to
        // PerformanceConfigErrorAction and the batch is marked failed.
        RequestManager.getInstance().getPerformanceReportConfig()
                .observeOn(Schedulers.io())
                .doOnNext(new PerformanceConfigCacheAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PerformanceConfigSuccessAction(this, callback), new PerformanceConfigErrorAction(this, callback));
    }
}
