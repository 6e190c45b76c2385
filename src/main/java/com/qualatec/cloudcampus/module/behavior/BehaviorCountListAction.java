/*
 * RxJava success handler for the behavior count list. A non-null response replaces the contents of
 * the shared rows list, then the activity refreshes its empty view, caches the response and
 * redraws its adapter. A null response changes nothing.
 */
package com.qualatec.cloudcampus.module.behavior;

import com.qualatec.thrift.cloudcampus.GetBehaviorCountListRsp;

import java.util.List;

class BehaviorCountListAction implements rx.functions.Action1 {
    final BehaviorClassInfoActivity activity;
    final List rows;

    BehaviorCountListAction(BehaviorClassInfoActivity activity, List rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public void call(Object rsp) {
        this.fillCounts((GetBehaviorCountListRsp) rsp);
    }

    public void fillCounts(GetBehaviorCountListRsp rsp) {
        if (rsp != null) {
            // Clearing before addAll replaces rather than appends, so a repeated emission does not
            // duplicate rows; rows is changed in place, so anything holding the same list sees the
            // new contents.
            this.rows.clear();
            this.rows.addAll(rsp.getBehaviorCountList());
            this.activity.updateEmptyView();
            this.activity.saveToCache(rsp);
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
