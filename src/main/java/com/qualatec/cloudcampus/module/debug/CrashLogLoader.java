/*
 * Rx source that reads up to five of the newest crash records from the global database on the
 * subscribing thread and emits their log text as one list. loadCrashLogs subscribes it on the io
 * scheduler, so the query runs off the main thread.
 */
package com.qualatec.cloudcampus.module.debug;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.data.GlobalDatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class CrashLogLoader implements Observable.OnSubscribe<List<String>> {
    final RecentLogActivity activity;

    CrashLogLoader(RecentLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        queryCrashLogs(subscriber);
    }

    public void queryCrashLogs(Subscriber<? super List<String>> s) {
        List<String> crashLogs = new ArrayList<>();
        try {
            Dao<RecentCrashBean, Integer> crashDao = GlobalDatabaseHelper.getInstance().getDao(RecentCrashBean.class);
            QueryBuilder<RecentCrashBean,Integer> queryBuilder = crashDao.queryBuilder();
            // Ordering by id descending with a limit of 5 means that with ids 1 to 8 stored, rows
            // 8, 7, 6, 5 and 4 come back in that order, newest first.
            List<RecentCrashBean> crashBeans = queryBuilder.orderBy("id", false).limit(5).query();
            // When this check fails, crashLogs stays empty and the success action shows its
            // no-records toast.
            if(StringUtils.isNotEmpty(crashBeans)) {
                for(RecentCrashBean crash : crashBeans) {
                    crashLogs.add(crash.crashLog);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            s.onError(e);
        }

        s.onNext(crashLogs);
        s.onCompleted();
    }
}
