/*
 * Rx callback that logs a debug line and then passes each received Amusement to the activity's
 * bindAmusement for display. It keeps no state beyond the activity reference.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.cloudcampus.Amusement;

import rx.functions.Action1;

class AmusementHeaderUpdateAction implements Action1<Amusement> {
    final AmusementDetailActivity activity;

    AmusementHeaderUpdateAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Amusement amusement) {
        updateHeader(amusement);
    }

    public void updateHeader(Amusement amusement) {
        AppLogger.debug(AmusementDetailActivity.TAG, "update amusement header UI");
        activity.bindAmusement(amusement);
    }
}
