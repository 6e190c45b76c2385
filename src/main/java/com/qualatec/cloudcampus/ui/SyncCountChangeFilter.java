/*
 * First filter of the count sync. It passes a response only when it differs by equals from
 * lastSyncCount, and while that field is still null every response passes.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.thrift.plugin.SyncCountRsp;

import rx.functions.Func1;

class SyncCountChangeFilter implements Func1<SyncCountRsp, Boolean> {
    final MainActivity activity;

    SyncCountChangeFilter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(SyncCountRsp syncCountRsp) {
        return !syncCountRsp.equals(activity.lastSyncCount);
    }
}
