/*
 * Emits AddressBookManager.getGroupNames once per subscription. A non-empty list is sent and then
 * the stream completes, while an empty list ends the stream with a Throwable that has no message.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.util.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GroupNamesOnSubscribe implements Observable.OnSubscribe<List<String>> {

    final AddressBookManager manager;

    GroupNamesOnSubscribe(AddressBookManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        emitGroupNames(subscriber);
    }

    public void emitGroupNames(Subscriber<? super List<String>> subscriber) {
        // Runs on the subscribing thread and may query the database when the group cache is empty.
        List<String> names = manager.getGroupNames();
        if (StringUtils.isNotEmpty(names)) {
            subscriber.onNext(names);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new Throwable());
        }
    }

}
