/*
 * Turns a failed version request into the same result as no update: the subscriber gets null and
 * completion rather than onError, and hasNewVersion is reset.
 */
package com.qualatec.cloudcampus.manger;

import cn.jiajixin.nuwa.Hack;

import rx.Subscriber;
import rx.functions.Action1;

class UpdateErrorAction implements Action1 {

    final UpdateCheckOnSubscribe parent;
    final Subscriber subscriber;

    UpdateErrorAction(UpdateCheckOnSubscribe parent,Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Object o) {
        handleError((Throwable) o);
    }

    public void handleError(Throwable throwable) {
        parent.emitNoUpdate(subscriber);
    }
}
