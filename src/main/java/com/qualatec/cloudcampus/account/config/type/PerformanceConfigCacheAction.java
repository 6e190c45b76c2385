/*
 * Runs as the doOnNext step of PerformanceConfigUpdate's request chain on the io scheduler. It
 * stores each report-config response through PerformanceConfigHolder.saveConfig before the success
 * action sees it.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;

import rx.functions.Action1;

class PerformanceConfigCacheAction implements Action1<GetPerformanceReportConfigRsp> {

    final PerformanceConfigUpdate updateTask;

    PerformanceConfigCacheAction(PerformanceConfigUpdate updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void call(GetPerformanceReportConfigRsp rsp) {
        cacheConfig(rsp);
    }

    public void cacheConfig(GetPerformanceReportConfigRsp rsp) {
        PerformanceConfigHolder.getInstance().saveConfig(rsp);
    }

}
