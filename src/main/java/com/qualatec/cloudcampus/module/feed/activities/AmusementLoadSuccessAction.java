/*
 * Rx success callback that clears the error state, casts the received object to Amusement and
 * binds it, then starts a fresh feed load; any other emitted type throws ClassCastException.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.thrift.cloudcampus.Amusement;

import rx.functions.Action1;

class AmusementLoadSuccessAction implements Action1<Object> {
    final AmusementDetailActivity activity;
    AmusementLoadSuccessAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.showErrorState(false, null);
        activity.bindAmusement((Amusement) o);
        activity.loadFeeds(true, false);
    }
}
