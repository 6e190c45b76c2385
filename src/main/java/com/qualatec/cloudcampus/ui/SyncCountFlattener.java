/*
 * Turns one sync response into a stream of its Count items, so later pipeline steps filter, store
 * and dispatch each count on its own. An empty countList emits no items.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.SyncCountRsp;

import rx.Observable;
import rx.functions.Func1;

class SyncCountFlattener implements Func1<SyncCountRsp, Observable<Count>> {
    final MainActivity activity;

    SyncCountFlattener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<Count> call(SyncCountRsp syncCountRsp) {
        return Observable.from(syncCountRsp.countList);
    }
}
