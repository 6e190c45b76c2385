/*
 * Runs a BaseRequest when its Observable is subscribed. It hands the request and tag to
 * RequestManager, with success and error listeners bound to that subscriber.
 */
package com.qualatec.cloudcampus.net.callback;

import com.qualatec.cloudcampus.net.RequestManager;

import org.apache.thrift.TBase;

import rx.Observable;
import rx.Subscriber;

class SubscribeCall implements Observable.OnSubscribe<TBase> {

    final BaseRequest owner;

    final String tag;

    SubscribeCall(BaseRequest owner,String tag){
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void call(Subscriber<? super TBase> subscriber) {
        // A subscriber that has already unsubscribed sends nothing.
        if (!subscriber.isUnsubscribed()) {
            RequestManager.sendRequestWithTag(owner, new ResponseListener(this,subscriber), new ErrorResponseListener(this,subscriber),tag);
        }
    }
}
