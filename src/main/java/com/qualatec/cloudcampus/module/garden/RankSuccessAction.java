/*
 * Handles each bean from the merged rank stream on the main thread. It may run twice, once for the
 * cached bean and once for the network bean, and the later call's data replaces the earlier list.
 */
package com.qualatec.cloudcampus.module.garden;

import rx.functions.Action1;

class RankSuccessAction implements Action1<CreditRankBean> {
    final GardenerRankListActivity activity;

    RankSuccessAction(GardenerRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(CreditRankBean creditRankBean) {
        onRankLoaded(creditRankBean);
    }

    public void onRankLoaded(CreditRankBean creditRankBean) {
        // The dialog is dismissed on every success, and empty mode ends before showRank, which may
        // hide the list again if there are no rows.
        activity.dismissProgressDialog();
        activity.setEmptyMode(false);
        activity.showRank(creditRankBean);
    }
}
