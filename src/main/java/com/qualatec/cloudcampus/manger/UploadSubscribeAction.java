/*
 * Wraps an image upload as an Observable source: each subscription starts one upload of the stored
 * path and reports the outcome to that subscriber.
 */
package com.qualatec.cloudcampus.manger;

import rx.Observable;
import rx.Subscriber;

class UploadSubscribeAction implements Observable.OnSubscribe<String> {

    final ImageUploadManager uploader;

    final String path;

    UploadSubscribeAction(ImageUploadManager uploader, String path) {
        this.uploader = uploader;
        this.path = path;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        ImageUploadManager.getInstance().uploadImage(new UploadSubscriberCallback(this, subscriber), path);
    }
}
