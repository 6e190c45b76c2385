/*
 * Receives the Umeng agent's answer for a reactive update check and completes the waiting
 * subscriber: status 0 with a target size stores the response in the manager and emits a new
 * UpdateResult, status 0 without one and statuses 1, 2 and 3 emit no update, and any other status
 * emits nothing.
 */
package com.qualatec.cloudcampus.manger;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.FileUtil;

class UpdateResponseListener implements com.umeng.update.UmengUpdateListener {
    final UpdateCheckAction parent;

    UpdateResponseListener(UpdateCheckAction parent) {
        this.parent = parent;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onUpdateReturned(int updateStatus, com.umeng.update.UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                // target_size must hold a decimal number. parseLong throws after hasNewVersion and
                // updateInfo are already set, and then nothing is emitted.
                if (updateInfo != null && !TextUtils.isEmpty(updateInfo.target_size)) {
                    parent.parent.manager.hasNewVersion = true;
                    parent.parent.manager.updateInfo = updateInfo;
                    FileUtil.checkStorageSpace(Long.parseLong(updateInfo.target_size));
                    // The title is the response's version and the content its update log; the same
                    // object is cached for later replays by doSubscribe.
                    parent.parent.manager.updateResult = parent.parent.manager.new UpdateResult(true, updateInfo.version, updateInfo.updateLog);
                    parent.subscriber.onNext(parent.parent.manager.updateResult);
                    parent.subscriber.onCompleted();
                } else {
                    parent.parent.emitNoUpdate(parent.subscriber);
                }
                break;

            case 1:
            case 2:
            case 3:
                parent.parent.emitNoUpdate(parent.subscriber);
                break;

            default:
                break;
        }
    }
}
