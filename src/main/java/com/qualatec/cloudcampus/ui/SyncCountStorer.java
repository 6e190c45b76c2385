/*
 * Stores each response that passed the change filter as lastSyncCount. This is the value the next
 * sync compares against, and it is set before the counts are flattened.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.thrift.plugin.SyncCountRsp;

import rx.functions.Action1;

class SyncCountStorer implements Action1<SyncCountRsp> {
    final MainActivity activity;

    SyncCountStorer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SyncCountRsp rsp) {
        activity.lastSyncCount = rsp;
    }
}
