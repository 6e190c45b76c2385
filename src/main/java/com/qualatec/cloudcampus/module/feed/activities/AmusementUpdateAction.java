/*
 * Rx callback that passes each emitted Amusement straight to the activity's bindAmusement, with no
 * logging or other side effects.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.thrift.cloudcampus.Amusement;

import rx.functions.Action1;

class AmusementUpdateAction implements Action1<Amusement> {
    final AmusementDetailActivity activity;
    AmusementUpdateAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Amusement amusement) {
        showAmusement(amusement);
    }

    public void showAmusement(Amusement amusement) {
        activity.bindAmusement(amusement);
    }
}
