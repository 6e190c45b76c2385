/*
 * flatMap step of BaseActivity's config chain: wraps the emitted list of required types in a
 * deferred observable. Filtering and loading start only when the result is subscribed, inside
 * ConfigFilterSubscribe, which reaches the activity through this object.
 */
package com.qualatec.cloudcampus.ui.base;

import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class ConfigMapFunc implements Func1<List<UpdateType>, Observable< ? >> {
    final BaseActivity activity;

    ConfigMapFunc(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<?> call(List<UpdateType> configs) {
        return createConfigObservable(configs);
    }

    public Observable< ? > createConfigObservable(final List<UpdateType> requiredConfigs) {
        return Observable.create(new ConfigFilterSubscribe(this, requiredConfigs));
    }

}
