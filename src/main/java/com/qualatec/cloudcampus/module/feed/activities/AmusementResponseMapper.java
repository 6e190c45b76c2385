/*
 * Maps a network GetAmusementRsp to its Amusement payload inside an Rx chain. As a side effect it
 * copies the response's read-only flag into the activity's readOnly field.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.cloudcampus.Amusement;
import com.qualatec.thrift.cloudcampus.GetAmusementRsp;

import rx.functions.Func1;

class AmusementResponseMapper implements Func1<GetAmusementRsp, Amusement> {
    final AmusementDetailActivity activity;

    AmusementResponseMapper(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Amusement call(GetAmusementRsp rsp) {
        return mapAmusementResponse(rsp);
    }

    public Amusement mapAmusementResponse(GetAmusementRsp rsp) {
        AppLogger.debug(AmusementDetailActivity.TAG, "getAmusementFromNet response: " + rsp);
        // readOnly is assigned before the amusement is returned, so downstream steps already see
        // the updated flag.
        activity.readOnly = rsp.isIsOnlyRead();
        return rsp.amusement;
    }
}
