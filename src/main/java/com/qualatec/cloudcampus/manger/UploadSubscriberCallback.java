/*
 * Adapts the upload callback to an Rx subscriber. Success emits the value built from the bucket
 * and key once and then completes. Failure ends the stream with onError, using the client
 * exception first, then the service exception, then a generic one.
 */
package com.qualatec.cloudcampus.manger;

import com.qualatec.appframework.log.AppLogger;

import rx.Subscriber;

class UploadSubscriberCallback implements ImageUploadManager.UploadCallback {
    final UploadSubscribeAction parent;
    final Subscriber<? super String> subscriber;

    UploadSubscriberCallback(UploadSubscribeAction parent, Subscriber<? super String> subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(String objectKey) {
        AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag,
                "upload image success:" + objectKey);
        // onNext has to come before onCompleted, since a subscriber takes no further items after
        // completion.
        subscriber.onNext(objectKey);
        subscriber.onCompleted();
    }

    @Override
    public void onComplete(com.alibaba.sdk.android.oss.ClientException e1, com.alibaba.sdk.android.oss.ServiceException e2) {
        AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload image failed");
        // both exceptions may be null, e.g. when the upload returned a non-200 status
        subscriber.onError(e1 != null ? e1 : e2 != null ? e2 : new Exception("upload image failed"));
    }
}
