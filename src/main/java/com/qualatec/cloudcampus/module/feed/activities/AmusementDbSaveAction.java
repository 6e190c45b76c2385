/*
 * Persists each Amusement received through RxJava into the local database via the AmusementBean
 * DAO. The write happens only while the owning activity's amusementClassId is 0. SQL errors are
 * printed and do not propagate.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.thrift.cloudcampus.Amusement;

import java.sql.SQLException;

import rx.functions.Action1;

class AmusementDbSaveAction implements Action1<Amusement> {
    final AmusementDetailActivity activity;

    AmusementDbSaveAction(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Amusement amusement) {
        saveToDb(amusement);
    }

    public void saveToDb(Amusement amusement) {
        //保存数据到本地
        AppLogger.debug(AmusementDetailActivity.TAG, "update amusement db");
        AmusementBean bean = AmusementBean.fromAmusement(amusement);
        // A null bean from fromAmusement is skipped, and any nonzero class id skips the write as
        // well, so only the unfiltered view updates the cached row.
        if (bean != null && activity.amusementClassId == 0L) {
            try {
                // createOrUpdate inserts a new row or replaces the one with the same id, so saving
                // the same amusement twice leaves a single row.
                DatabaseHelper.getHelper().getDao(AmusementBean.class).createOrUpdate(bean);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
