/*
 * Calls createOrUpdate on a raw, untyped Dao for each list item, so that
 * CampusDataStore.saveAllOfClass can batch-save any entity class through callBatchTasks.
 */
package com.qualatec.cloudcampus.data;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

class BatchSaveOrUpdateTaskForClass<T> implements Callable<Void> {
    final CampusDataStore owner;
    final List<T> items;
    final Dao dao;

    BatchSaveOrUpdateTaskForClass(CampusDataStore owner, List<T> items, Dao dao) {
        this.owner = owner;
        this.items = items;
        this.dao = dao;
    }


    @Override
    public Void call() throws Exception {
        // Items are written in list order; an exception stops the loop and propagates to
        // callBatchTasks.
        for (T item : items) {
            dao.createOrUpdate(item);
        }
        return null;
    }
}
