/*
 * RxJava success handler for the leader view's count request. A non-null response is first stored
 * through saveRsp and then drawn through bindData; a null response is ignored.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.thrift.cloudcampus.GetBehaviorCountRsp;

class BehaviorLeaderCountAction implements rx.functions.Action1 {
    final BehaviorLeaderViewActivity activity;

    BehaviorLeaderCountAction(BehaviorLeaderViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object rsp) {
        this.onCount((GetBehaviorCountRsp) rsp);
    }

    public void onCount(GetBehaviorCountRsp rsp) {
        if (rsp != null) {
            this.activity.saveRsp(rsp);
            this.activity.bindData(rsp);
        }
    }
}
