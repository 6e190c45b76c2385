/*
 * Runs as the doOnNext step of ClassInfoUpdate's request chain on the io scheduler. It passes each
 * class list response to ClassInfoManager.saveClassList before the success action receives it.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.thrift.cloudcampus.GetClassListRsp;

import rx.functions.Action1;

class ClassInfoCacheAction implements Action1<GetClassListRsp> {

    final ClassInfoUpdate updateTask;

    ClassInfoCacheAction(ClassInfoUpdate updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void call(GetClassListRsp rsp) {
        cacheClassInfo(rsp);
    }

    public void cacheClassInfo(GetClassListRsp rsp) {
        ClassInfoManager.getInstance().saveClassList(rsp);
    }

}
