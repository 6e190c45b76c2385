/*
 * Runs one update check per subscription: it either replays the cached result or requests the
 * version from the server, with UpdateCheckAction and UpdateErrorAction finishing the stream.
 */
package com.qualatec.cloudcampus.manger;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.net.RequestManager;

import rx.Observable;
import rx.Subscriber;

class UpdateCheckOnSubscribe implements Observable.OnSubscribe {

    final ShareUpdateManager manager;
    final boolean forceRefresh;
    final Context context;

    UpdateCheckOnSubscribe(ShareUpdateManager manager, boolean forceRefresh, Context context) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Object o) {
        doSubscribe((Subscriber<? super ShareUpdateManager.UpdateResult>) o);
    }

    public void doSubscribe(Subscriber<? super ShareUpdateManager.UpdateResult> subscriber) {
        // Only when a new version is already known and forceRefresh is true is the cached
        // updateResult emitted without any request.
        if (manager.hasNewVersion && forceRefresh) {
            subscriber.onNext(manager.updateResult);
            subscriber.onCompleted();
        } else {
            RequestManager.getInstance().getVersionUpdate().subscribe(
                    new UpdateCheckAction(this,subscriber),
                    new UpdateErrorAction(this,subscriber)
            );
        }
    }

    /**
     * Resets hasNewVersion and emits null before completing, so subscribers must treat a null item
     * as no update; updateInfo and updateResult are left as they were.
     */
    final void emitNoUpdate(Subscriber<? super ShareUpdateManager.UpdateResult> subscriber) {
        manager.hasNewVersion = false;
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
