package com.qualatec.cloudcampus.net;

import org.apache.thrift.TBase;

/**
 * Hands a request's result to a {@link RequestManager.RequestListener}, which hears only success
 * or failure.
 */
class RequestListenerCallback implements RequestManager.ResultCallback<TBase> {
    final RequestManager.RequestListener listener;

    RequestListenerCallback(RequestManager.RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(TBase response) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(String msg, int code) {
        listener.onFailure();
    }
}
