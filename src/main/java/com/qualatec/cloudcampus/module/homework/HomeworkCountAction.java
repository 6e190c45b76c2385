/*
 * Rx action for the per-class homework count reply. call forwards to updateCounts, which ignores a
 * null reply and otherwise caches it before redrawing the class list from it.
 */
package com.qualatec.cloudcampus.module.homework;

import com.qualatec.thrift.cloudcampus.GetHomeworkCountListRsp;

import rx.functions.Action1;

class HomeworkCountAction implements Action1<GetHomeworkCountListRsp> {

    final HomeWorkClassInfoActivity activity;

    HomeworkCountAction(HomeWorkClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(GetHomeworkCountListRsp rsp) {
        updateCounts(rsp);
    }

    public void updateCounts(GetHomeworkCountListRsp rsp) {
        if (rsp != null) {
            activity.saveCache(rsp);
            activity.updateList(rsp);
        }
    }
}
