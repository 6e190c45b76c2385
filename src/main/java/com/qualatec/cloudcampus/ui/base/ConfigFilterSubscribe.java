/*
 * Body of the observable that ConfigMapFunc builds. On subscribe it filters the activity's
 * required config types and then does one of two things. It either starts an update through
 * ConfigUpdater and leaves the subscriber to ConfigLoadCallback, or it emits null and completes at
 * once. The null versus non-null value tells LoadSuccessAction whether a fetch actually happened.
 */
package com.qualatec.cloudcampus.ui.base;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ConfigFilterSubscribe implements Observable.OnSubscribe<Object> {
    final ConfigMapFunc parent;
    final List configs;

    ConfigFilterSubscribe(ConfigMapFunc parent, List configs) {
        this.parent = parent;
        this.configs = configs;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        filterAndLoadConfigs(subscriber);
    }

    public void filterAndLoadConfigs(Subscriber<? super Object> subscriber) {
        if (StringUtils.isNotEmpty(configs)) {
            AppLogger.debug(BaseActivity.TAG, "need config:" + configs);
            // List handed to the updater; for example, required types [A, B] where only B passes
            // the check below give [B] and one update request.
            List<UpdateType> needUpdateConfigs = new ArrayList<>();
            for (UpdateType type : (List<UpdateType>) configs) {
                if (!ConfigUpdater.needsUpdate(type)) {
                    needUpdateConfigs.add(type);
                }
            }
            if (StringUtils.isNotEmpty(needUpdateConfigs)) {
                AppLogger.debug(BaseActivity.TAG, "filter config:" + needUpdateConfigs);
                // ConfigLoadCallback dismisses this progress dialog on either outcome.
                parent.activity.showProgressDialog("正在加载配置......");
                ConfigUpdater.getInstance().updateTypes(needUpdateConfigs, new ConfigLoadCallback(this, subscriber), false);
                // Returning here leaves onNext and onCompleted to the callback, so the subscriber
                // is not completed twice.
                return;
            } else {
                AppLogger.debug(BaseActivity.TAG, "but all config is exist");
            }
        }
        // Reached when isNotEmpty rejects the list or nothing remains after filtering; the null
        // value makes LoadSuccessAction skip onConfigLoaded.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
