/*
 * Reads the stored home plugins as a one-shot Rx source for MainPluginFragment.refreshData.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.cloudcampus.data.CampusDataStore;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the stored home plugins in their list order (null when the table can't be read), then
 * completes; runs on the subscribing thread.
 */
class PluginQueryOnSubscribe implements Observable.OnSubscribe<List<MainPluginBean>> {

    @Override
    public void call(Subscriber<? super List<MainPluginBean>> subscriber) {
        // The read happens in call, so it runs on whichever scheduler subscribes; refreshData uses
        // io.
        List<MainPluginBean> plugins = CampusDataStore.getInstance().getPlugins();
        subscriber.onNext(plugins);
        subscriber.onCompleted();
    }
}
