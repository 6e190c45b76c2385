/*
 * Handles the server's version answer for one update-check subscription: when the server says an
 * update is needed it configures the Umeng agent and asks it for details, leaving emission to
 * UpdateResponseListener; otherwise it reports no update at once through emitNoUpdate.
 */
package com.qualatec.cloudcampus.manger;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.common.CheckVersionUpdateRsp;

import rx.Subscriber;
import rx.functions.Action1;

class UpdateCheckAction implements Action1 {

    final UpdateCheckOnSubscribe parent;
    final Subscriber subscriber;

    UpdateCheckAction(UpdateCheckOnSubscribe parent,Subscriber subscriber) {
        this.parent = parent;
        this.subscriber = subscriber;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(Object o) {
        // The raw Action1 receives Object, so the item is cast; an item of another type would
        // throw ClassCastException.
        handleResponse((CheckVersionUpdateRsp) o);
    }

    public void handleResponse(CheckVersionUpdateRsp versionUpdateRsp) {
        AppLogger.debug(ShareUpdateManager.tag, versionUpdateRsp.toString());

        if (versionUpdateRsp.isNeedUpdate()) {

            com.umeng.update.UmengUpdateAgent.setDefault();
            com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);

            com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));

            // forceRefresh picks forceUpdate over update; the answer arrives later on
            // UpdateResponseListener, which completes the subscriber.
            if (parent.forceRefresh) {
                com.umeng.update.UmengUpdateAgent.forceUpdate(parent.context);
            } else {
                com.umeng.update.UmengUpdateAgent.update(parent.context);
            }

        } else {
            parent.emitNoUpdate(subscriber);
        }
    }
}
