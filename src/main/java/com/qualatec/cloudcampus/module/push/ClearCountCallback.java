/*
 * Handles the server's reply to a clear-count request for one key: on success it drops the local
 * new-message flag, resets the home-tab plugin count for main keys and then announces the change,
 * while on error it only logs.
 */
package com.qualatec.cloudcampus.module.push;

import de.greenrobot.event.EventBus;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.plugin.ClearCountRsp;

final class ClearCountCallback implements RequestManager.ResultCallback<ClearCountRsp> {
    final String countKey;

    ClearCountCallback(String countKey) {
        this.countKey = countKey;
    }

    @Override
    public void onSuccess(ClearCountRsp clearCountRsp) {
        CountBean.clearNewMsg(countKey);
        if (PushCountHelper.isMainKey(countKey)) {
            CampusDataStore.getInstance().resetPluginCount(countKey);
        }
        // Posted last, so subscribers already see the cleared CountBean and data store state.
        EventBus.getDefault().post(new ClearCountEvent(countKey));
    }

    @Override
    public void onError(String s, int i) {
        // A failed clear leaves the local flag and counts untouched.
        AppLogger.error(PushCountHelper.TAG, "onErrorResponse on clearCount ");

    }


}
