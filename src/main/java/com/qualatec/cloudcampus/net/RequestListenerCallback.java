/*
 * Adapts a ResultCallback to a RequestListener by passing the response through on success.
 */
package com.qualatec.cloudcampus.net;

import org.apache.thrift.TBase;

/**
 * Hands a request's result to a {@link RequestManager.RequestListener}, which hears only success
 * or failure.
 */
class RequestListenerCallback<T extends TBase> implements RequestManager.ResultCallback<T> {
    final RequestManager.RequestListener listener;

    RequestListenerCallback(RequestManager.RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(T response) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(String msg, int code) {
        // The message and code are dropped; the listener only learns that the request failed.
        listener.onFailure();
    }
}
