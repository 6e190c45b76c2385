/*
 * Volley success listener that passes the raw reply bytes to the owning request's handleResponse,
 * together with the subscriber it was made with. A null subscriber sends the outcome to the
 * request's callback instead.
 */
package com.qualatec.cloudcampus.net.callback;

import com.android.volley.Response;

import rx.Subscriber;

class ResponseListener implements Response.Listener<byte[]> {
    final SubscribeCall owner;
    final Subscriber subscriber;

    ResponseListener(SubscribeCall owner,Subscriber subscriber){
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onResponse(byte[] bytes) {
        handleBytes(bytes);
    }
    public void handleBytes(byte[] bytes) {
        this.owner.owner.handleResponse(subscriber,bytes);
    }
}
