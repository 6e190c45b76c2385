/*
 * Writes each grow record in a given list to the local database through the grow record DAO. As a
 * Callable, it can be handed to code that runs tasks and returns null when done.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;

import java.util.List;
import java.util.concurrent.Callable;

class SaveRecordsTask implements Callable<Void> {
    final GrowRecordActivity activity;
    final List<GrowRecordBean> list;

    SaveRecordsTask(GrowRecordActivity activity, List<GrowRecordBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Void call() throws Exception {
        return saveAll();
    }

    public Void saveAll() throws Exception {
        for (GrowRecordBean bean : list) {
            // ORMLite's createOrUpdate inserts a new row or updates the one with the same id, so
            // saving the same records twice does not duplicate them.
            DatabaseHelper.getHelper().getGrowRecordDao().createOrUpdate(bean);
        }
        return null;
    }
}
