/*
 * Bridges ConfigUpdater's callback into the subscriber held by ConfigFilterSubscribe, and reaches
 * the activity through the parent chain to close the progress dialog on both outcomes.
 */
package com.qualatec.cloudcampus.ui.base;

import com.qualatec.cloudcampus.account.config.ConfigUpdateCallback;

import rx.Subscriber;

class ConfigLoadCallback implements ConfigUpdateCallback {
    final ConfigFilterSubscribe parent;
    final Subscriber subscriber;

    ConfigLoadCallback(ConfigFilterSubscribe parent, Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess() {
        parent.parent.activity.dismissProgressDialog();
        // The value must be non-null, because LoadSuccessAction calls onConfigLoaded only for
        // non-null items.
        subscriber.onNext(new Object());
        subscriber.onCompleted();
    }

    //Config无法拉取时直接中断Activity的加载
    @Override
    public void onFailure() {
        parent.parent.activity.dismissProgressDialog();
        // ConfigErrorAction matches this message text to choose its toast before finishing the
        // activity.
        subscriber.onError(new Throwable("no config"));
    }
}
