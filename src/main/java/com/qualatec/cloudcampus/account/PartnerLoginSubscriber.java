/*
 * Adapts the Rx stream of a login by partner id to LoginResultHandler, so both kinds of login
 * share one success path and one error path.
 */
package com.qualatec.cloudcampus.account;

import com.qualatec.cloudcampus.net.exception.ApiException;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.common.RetCode;

import rx.Subscriber;

/**
 * Passes the answer of a login by partner id on to the common login handling.
 */
class PartnerLoginSubscriber extends Subscriber<LoginRsp> {
    final LoginResultHandler handler;

    PartnerLoginSubscriber(LoginResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNext(LoginRsp rsp) {
        handler.onSuccess(rsp);
    }

    @Override
    public void onError(Throwable e) {
        // Server errors carry their code; anything else (no network, decoding) counts as one.
        int code = e instanceof ApiException ? ((ApiException) e).getCode()
                : RetCode.RetCode_PkgDecError.getValue();
        // A null exception message becomes "" in the handler.
        handler.onError(e.getMessage(), code);
    }

    @Override
    public void onCompleted() {
    }
}
